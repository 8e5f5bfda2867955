/*
 * Static bridge that Unity calls into: each entry point forwards to the GameSdk singleton, and the
 * two unity3dSendMessage helpers carry results back to the Unity objects GameManager and Launcher.
 * Parameters going to Unity are flattened by CreateParamByHashMap into one string of key/value
 * pairs, because UnitySendMessage takes a single string argument. GetSdkInfo uses the same
 * encoding to report the SDK identity constants. Role data from the game arrives here as strings
 * and is parsed and stored by GameSdk, which reports it to NafCommonSdk.
 */
package com.zalvovia.sdkconnector;

import com.unity3d.player.UnityPlayer;

import java.util.HashMap;
import java.util.Set;

public class Connector {

    // QianXi
    public static final String AppId 	= "YOUR_APP_ID";
    public static final String AppKey 	= "%221%221%174%95%108%207%173%199%212%96%198%211%170%176%171%146%103%158%221%199%209%100%152%208%173%169%167%94%108%207%176%196";
    public static final String CpId 	= "";
    public static final String GameId 	= "73";

    //////////////////////////////////////////////////////////////////////////
    // 返回SDK信息
    //////////////////////////////////////////////////////////////////////////
    public static String GetSdkInfo(){
        // The map is unordered, so the keys can come out in a different order than they are put
        // below; the receiver has to read values by key, not by position.
        HashMap<String, String> paramDict = new HashMap<String, String>();
        // SdkName is fixed as QianXi; the other four values are the class constants, in the same
        // key#=#equal#=#value form that the Unity messages use.
        paramDict.put("SdkName", "QianXi");
        paramDict.put("CpId", CpId);
        paramDict.put("GameId", GameId);
        paramDict.put("AppId", AppId);
        paramDict.put("AppKey", AppKey);
        return CreateParamByHashMap(paramDict);
    }

    //////////////////////////////////////////////////////////////////////////
    // SDK初始化              param为空，返回为空
    //////////////////////////////////////////////////////////////////////////
    public static void SdkInit(){
        GameSdk.getInstance().Init();
    }

    //////////////////////////////////////////////////////////////////////////
    // 是否已初始化完成
    //////////////////////////////////////////////////////////////////////////
    public static boolean IsInitFinished(){
        // Reads the flag that only GameSdk's initSuc callback sets to true; it stays false until
        // InitSdk has been called and the SDK reports success.
        return GameSdk.getInstance().mIsInitFinish;
    }

    //////////////////////////////////////////////////////////////////////////
    // 打开登录窗口
    //////////////////////////////////////////////////////////////////////////
    public static void OpenLogin(){
        // GameSdk.login does nothing unless init has finished; otherwise it resets the stored role
        // data and posts the SDK login to the main thread, and the result arrives later as a
        // GetSdkLoginSuccess message from onLoginSuc.
        GameSdk.getInstance().login();
    }
    //////////////////////////////////////////////////////////////////////////
    // 登出
    //////////////////////////////////////////////////////////////////////////
    public static void Logout(){
        if(IsLogin()) {
            GameSdk.getInstance().logout();
        }
    }
    //////////////////////////////////////////////////////////////////////////
    // 切换账号
    //////////////////////////////////////////////////////////////////////////
    public static void SwitchAccount(){
        // GameSdk implements the switch as the same nafLogout call that logout uses.
        GameSdk.getInstance().switchAccount();
    }
    //////////////////////////////////////////////////////////////////////////
    // 显示用户中心
    //////////////////////////////////////////////////////////////////////////
    public static void ShowUserCenter(){
    }
    //////////////////////////////////////////////////////////////////////////
    // 判断是否已登录
    //////////////////////////////////////////////////////////////////////////
    public static boolean IsLogin(){

        return GameSdk.getInstance().IsLogin();
    }
    //////////////////////////////////////////////////////////////////////////
    // 获取用户ID
    //////////////////////////////////////////////////////////////////////////
    public static String GetUserId(){
       return GameSdk.getInstance().userId;
    }
    //////////////////////////////////////////////////////////////////////////
    // 获取用户名
    //////////////////////////////////////////////////////////////////////////
    public static String GetUserName(){
        return null;
    }
    //////////////////////////////////////////////////////////////////////////
    // 退出游戏
    //////////////////////////////////////////////////////////////////////////
    public static void OnExit(){
        // The SDK exit is posted to the main thread; any confirmation arrives through the onExit
        // callback, which sends CBExit to GameManager.
        GameSdk.getInstance().ExitSDK();
    }

    //////////////////////////////////////////////////////////////////////////
    // 支付
    //////////////////////////////////////////////////////////////////////////
    public static void PayStartOrder(String orderId, String productName, double productPrice,
                                     String productDes, String userParam1, String userParam2) {
        // The (int) cast truncates toward zero, so 6.99 is passed as 6 and 0.5 as 0; userParam2
        // must be the pipe-separated role string that GameSdk.Pay splits.
        GameSdk.getInstance().Pay(orderId, productName, (int)productPrice, productDes, userParam1, userParam2);
    }

    //////////////////////////////////////////////////////////////////////////////
    // 验证支付
    //////////////////////////////////////////////////////////////////////////////
    public static void PayCheckOrder(String orderId){
    }

    //////////////////////////////////////////////////////////////////////////
    // 游戏登录成功通知
    //////////////////////////////////////////////////////////////////////////
    public static void GameLoginSuccess(String account, String serverId, String severName, String userParam1, String userParam2){
    }

    //////////////////////////////////////////////////////////////////////////
    // 通过hashmap创建参数
    //////////////////////////////////////////////////////////////////////////
    public static String CreateParamByHashMap(HashMap<String, String> paramDict){
        // Starts empty and stays empty for a null or empty map, so Unity then receives an empty
        // string.
        String param = "";
        if(paramDict != null){
            Set<String> keySet = paramDict.keySet();
            for(String key :keySet) {
                if (param.length() == 0) {
                    // The first pair is written without the separator so the result never starts
                    // with it; e.g. {a=1, b=2} becomes a#=#equal#=#1#&#and#&#b#=#equal#=#2, with
                    // pair order following HashMap iteration. A null value is appended as the text
                    // null.
                    param += key + "#=#equal#=#" + paramDict.get(key);
                } else {
                    param += "#&#and#&#" + key + "#=#equal#=#" + paramDict.get(key);
                }
            }
        }
        return param;
    }

    //////////////////////////////////////////////////////////////////////////
    // 向unity3D发消息 结构化参数
    //////////////////////////////////////////////////////////////////////////
    public static void unity3dSendMessageToMain(String method, HashMap<String, String> paramDict){
        // Targets the Unity GameObject named GameManager, with method naming the script method
        // invoked there; a null map sends an empty string.
        UnityPlayer.UnitySendMessage("GameManager", method, CreateParamByHashMap(paramDict));
    }
    //////////////////////////////////////////////////////////////////////////
    // 向unity3D发消息 结构化参数
    //////////////////////////////////////////////////////////////////////////
    public static void unity3dSendMessageToLauncher(String method, HashMap<String, String> paramDict) {
        // Same encoding, but sent to the Launcher object; the init callback uses it for
        // CBCheckUpdateFinish.
        UnityPlayer.UnitySendMessage("Launcher", method, CreateParamByHashMap(paramDict));

    }
    //////////////////////////////////////////////////////////////////////////
    //游戏数据传入
    //////////////////////////////////////////////////////////////////////////
    public static void UintyToAndroidChoiceSever(String severid,String severname){
        // Ids arrive as strings; GameSdk parses severid with Integer.valueOf, so a null or
        // non-numeric id throws NumberFormatException back to the caller.
        GameSdk.getInstance().UintyToAndroidChoiceSever(severid,severname);
    }
    public static void UintyToAndroidCreatRole(String Roleid,String CreatRoleTime){
        GameSdk.getInstance().UintyToAndroidCreatRole(Roleid,CreatRoleTime);
    }
    public static void UnityToAndroidEnterGame(String Rolename,String Rolelevel,String Rolepow,
                                               String Viplevel,String Paytotal,String Zuanshi,
                                               String Jinbi,String Unionid,String Unionname,String guid){
        // guid, not a separate role id, becomes GameSdk's roleid, replacing whatever
        // UintyToAndroidCreatRole stored.
        GameSdk.getInstance().UnityToAndroidEnterGame(Rolename,Rolelevel,Rolepow,Viplevel,Paytotal,Zuanshi,Jinbi,Unionid,Unionname,guid);
    }
    public static void UnityToAndroidLevelUp(String Rolelevel,String LevelupTime){
        GameSdk.getInstance().UnityToAndroidLevelUp(Rolelevel,LevelupTime);
    }
    /**
     * This setter and the two below only change stored values; the SDK sees them with the next
     * ChoiceSever, CreatRole, EnterGame or LevelUp submission.
     */
    public static void UnityToAndroidJinBi(String JinBi){
        GameSdk.getInstance().UnityToAndroidJinBi(JinBi);
    }
    public static void UnityToAndroidZuanShi(String ZuanShi,String realpay){
        GameSdk.getInstance().UnityToAndroidZuanShi(ZuanShi,realpay);

    }
    public static void UnityToAndroidVipLevel(String vip){GameSdk.getInstance().UnityToAndroidVipLevel(vip);}



}
