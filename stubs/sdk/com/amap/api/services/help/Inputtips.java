// Stand-in for AMap's Inputtips: answers on the main looper with three tips made from the keyword
// (keyword+"路", keyword+"大厦", keyword+"广场", all in 福建省厦门市思明区, adcode 350203), code 1000.
package com.amap.api.services.help;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public class Inputtips {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final InputtipsQuery query;
    private InputtipsListener listener;

    public Inputtips(Context context, InputtipsQuery query) {
        this.query = query;
    }

    public void setInputtipsListener(InputtipsListener listener) {
        this.listener = listener;
    }

    public void requestInputtipsAsyn() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener == null) {
                    return;
                }
                String keyword = query.getKeyword();
                List<Tip> tips = new ArrayList<Tip>();
                tips.add(new Tip(keyword + "路", "福建省厦门市思明区", "350203"));
                tips.add(new Tip(keyword + "大厦", "福建省厦门市思明区", "350203"));
                tips.add(new Tip(keyword + "广场", "福建省厦门市思明区", "350203"));
                // Every keyword, an empty one included, gets the same three suffixed tips,
                // district, adcode and code 1000, whereas AMap's Inputtips asks the server for
                // real suggestions.
                listener.onGetInputtips(tips, 1000);
            }
        });
    }

    public interface InputtipsListener {
        void onGetInputtips(List<Tip> tipList, int rCode);
    }
}
