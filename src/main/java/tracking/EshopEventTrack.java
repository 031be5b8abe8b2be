/*
 * Collects action verbs, generic event keys and numbered event codes for e-shop tracking, with a
 * nested EshopEventParams class that holds module, event-name and value strings. Every member is a
 * compile-time String constant, so callers inline them.
 */
package tracking;

public class EshopEventTrack {
    
    /**
     * show, click and api are the only three action texts defined here.
     */
    public static final String showAction = "show";
    public static final String clickAction = "click";
    public static final String apiAction = "api";
    
    public static final String eshopEventKey = "eshop_event_key";
    public static final String eshopOthers = "eshop_others";
    public static final String bOthers = "b_others";
    public static final String traceId = "trace_id";
    public static final String eventId = "event_id";
    public static final String techTrackInfo = "tech_track_info";
    public static final String posId = "pos_id";
    public static final String evLt = "ev_l_t";
    
    // 事件id
    public static final String eventCode4029 = "4029__";
    /**
     * Each code is its number followed by two underscores; for example, eventCode4318 is "4318__",
     * the same form as PrivacyTrack.eventCode4210.
     */
    public static final String eventCode4318 = "4318__";
    public static final String eventCode4319 = "4319__";
    public static final String eventCode4320 = "4320__";
    public static final String eventCode4321 = "4321__";
    public static final String eventCode4322 = "4322__";
    public static final String eventCode4323 = "4323__";
    public static final String eventCode4630 = "4630__";
    public static final String eventCode4631 = "4631__";
    public static final String eventCode4633 = "4633__";
    public static final String eventCode6933 = "6933__";

    /**
     * The five-digit codes keep the same two-underscore suffix.
     */
    public static final String eventCode19105 = "19105__";
    public static final String eventCode19157 = "19157__";
    
    
    /**
     * Its functionBtn text equals DateCenterTrack.functionBtn and MessageCenterTrack.functionBtn,
     * so the three are interchangeable.
     */
    public static class EshopEventParams {
        // event
        public static final String eventModule = "eshop_event_module";
        // 所属事件
        public static final String eventName = "eshop_event_name";
        
        // values
        public static final String page = "page";
        public static final String app = "app";
        public static final String option = "option";    //操作类
        
        // module
        public static final String pageInfoShow = "pageinfo_show";
        public static final String topFunction = "top_function"; //顶部功能
        
        // function_btn
        public static final String functionBtn = "function_btn"; // 功能按钮
    }
}
