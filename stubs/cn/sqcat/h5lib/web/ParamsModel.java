package cn.sqcat.h5lib.web;

/** Stand-in for the H5 web-ad library's page parameters; only the url is read. */
public class ParamsModel {

    final String url;

    public ParamsModel(String url, String userInfoMethod, String userId, String webSite, boolean flag) {
        this.url = url;
    }
}
