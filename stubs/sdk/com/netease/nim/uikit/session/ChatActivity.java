// Stand-in for the NIM uikit's chat screen: shows the account and two buttons, "位置" (send a
// location, through the registered LocationProvider) and "收款" (ask for payment, through the
// registered PayMoneyProvider). Views are built in code.
package com.netease.nim.uikit.session;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.netease.nim.uikit.LocationProvider;
import com.netease.nim.uikit.NimUIKit;
import com.netease.nim.uikit.uinfo.PayMoneyProvider;

public class ChatActivity extends Activity {
    private TextView tvMessages;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        TextView tvAccount = new TextView(this);
        tvAccount.setText(getIntent().getStringExtra("account"));
        root.addView(tvAccount);

        Button btnLocation = new Button(this);
        btnLocation.setText("位置");
        root.addView(btnLocation);

        Button btnPay = new Button(this);
        btnPay.setText("收款");
        root.addView(btnPay);

        tvMessages = new TextView(this);
        root.addView(tvMessages);
        setContentView(root);

        btnLocation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NimUIKit.getLocationProvider().requestLocation(ChatActivity.this, new LocationProvider.Callback() {
                    @Override
                    public void onSuccess(double longitude, double latitude, String address) {
                        // The location is only written into this screen's text; nothing is sent as
                        // a chat message, unlike the kit's real chat screen.
                        tvMessages.append("位置: " + longitude + "," + latitude + " " + address + "\n");
                    }
                });
            }
        });
        btnPay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NimUIKit.getPayMoneyProvider().requestPayMoney(ChatActivity.this, new PayMoneyProvider.Callback() {
                });
            }
        });
    }
}
