// Stand-in for ShareSDK's Platform: a share target by name ("Wechat", "WechatMoments", "SinaWeibo",
// "QQ"); share() records the content with ShareSDK and reports completion at once.
package cn.sharesdk.framework;

import java.util.HashMap;

public class Platform {
    public static final int ACTION_SHARE = 9;

    private final String name;
    private PlatformActionListener listener;

    Platform(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    /**
     * Calls onComplete at once and never onError or onCancel; real ShareSDK sends the share to the
     * platform and reports the outcome later.
     */
    public void share(ShareParams params) {
        ShareSDK.record(name, params);
        if (listener != null) {
            listener.onComplete(this, ACTION_SHARE, new HashMap<String, Object>());
        }
    }

    /** The content of one share. */
    public static class ShareParams {
        private String title;
        private String titleUrl;
        private String url;
        private String text;
        private String imagePath;

        public void setTitle(String title) {
            this.title = title;
        }

        public String getTitle() {
            return title;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public String getTitleUrl() {
            return titleUrl;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public String getUrl() {
            return url;
        }

        public void setText(String text) {
            this.text = text;
        }

        public String getText() {
            return text;
        }

        public void setImagePath(String imagePath) {
            this.imagePath = imagePath;
        }

        public String getImagePath() {
            return imagePath;
        }
    }
}
