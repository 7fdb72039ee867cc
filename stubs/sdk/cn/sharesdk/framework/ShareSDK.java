// Stand-in for ShareSDK: gives the platforms by name and records every share per platform name,
// readable with shared(name).
package cn.sharesdk.framework;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ShareSDK {
    private static final String[] NAMES = {"Wechat", "WechatMoments", "SinaWeibo", "QQ"};
    private static final Map<String, List<Platform.ShareParams>> SHARED = new HashMap<String, List<Platform.ShareParams>>();

    /** The platform with this name, or null for an unknown name. */
    public static Platform getPlatform(String name) {
        for (String known : NAMES) {
            if (known.equals(name)) {
                return new Platform(name);
            }
        }
        return null;
    }

    /** All platforms, in the order Wechat, WechatMoments, SinaWeibo, QQ. */
    public static Platform[] getPlatformList() {
        Platform[] platforms = new Platform[NAMES.length];
        for (int i = 0; i < NAMES.length; i++) {
            platforms[i] = new Platform(NAMES[i]);
        }
        return platforms;
    }

    static synchronized void record(String name, Platform.ShareParams params) {
        List<Platform.ShareParams> list = SHARED.get(name);
        if (list == null) {
            list = new ArrayList<Platform.ShareParams>();
            SHARED.put(name, list);
        }
        list.add(params);
    }

    /** Every ShareParams shared to this platform so far, oldest first. */
    public static synchronized List<Platform.ShareParams> shared(String platformName) {
        List<Platform.ShareParams> list = SHARED.get(platformName);
        return list == null ? new ArrayList<Platform.ShareParams>() : new ArrayList<Platform.ShareParams>(list);
    }
}
