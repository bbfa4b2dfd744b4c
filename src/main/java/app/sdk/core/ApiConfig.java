package app.sdk.core;

/**
 * SDK服务器地址配置
 */
public class ApiConfig {

    /** 服务器地址，可由调用方改为实际服务器；默认指向本机 */
    public static String baseUrl = "http://localhost:8080/";

    /** 初始化接口路径 */
    public static String initPath = "sdk/init";
}
