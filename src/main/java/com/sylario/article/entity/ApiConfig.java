package com.sylario.article.entity;

public class ApiConfig {
    /**
     * baseUrl ends with '/' and the paths have no leading one, so joining them gives a single
     * slash. The system property api.baseUrl points it at another server.
     */
    public static final String baseUrl = System.getProperty("api.baseUrl", "http://203.0.113.10/m/");
    public static final String getPolicyInfo = "api/getPolicyInfo";
    public static final String queryConfigByKey = "api/queryConfigByKey";
}
