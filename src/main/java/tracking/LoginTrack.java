/*
 * String constants for login and logout tracking, with one bizId whose value "7423" is also
 * PushTrack.bizId7423.
 */
package tracking;

public class LoginTrack {
    
    public static final String bizIdPrimary = "7423";
    
    
    /**
     * login and loginEvent both hold "login", so they compare equal.
     */
    public static final String login = "login";
    public static final String app = "app";
    public static final String loginEvent = "login";
    public static final String logout = "logout";
    
    public static final String loginType = "login_type"; // 登录方式
    public static final String loginUid = "login_uid"; // 登录名
    public static final String loggedStatusColdstart = "logged_status_coldstart"; // 冷启动登录态
    public static final String manualInputInLoginPage = "manual_input_in_login_page"; // 登录页手动输入
    /**
     * This text ends in switchpage, while switchAccountInSwitchPage further down ends in
     * switch_page; they differ by one underscore and are not equal.
     */
    public static final String switchAccountInSwitchpage = "switch_account_in_switchpage"; // 账号切换页切换
    public static final String logoutType = "logout_type"; // 退出类型
    public static final String manualLogoutInMinePage = "manual_logout_in_mine_page"; // 我的页手动退出
    public static final String switchAccountInSwitchPage = "switch_account_in_switch_page"; // 账号切换页切换
    public static final String accountTokenInvalidKickedOffline = "account_token_invalid_kicked_offline"; // 因账号token失效而被踢下线
    
    
    
}
