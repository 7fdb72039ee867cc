/*
 * Walks the receive-money flow of the approved shop in one test. First, a red avatar is uploaded
 * to the test backend and set as the user's image. The generated QR code is then decoded with
 * ZXing and checked for the avatar at its centre, saved to storage, and followed to the paged
 * payment records and one record's detail. The records list loads on a delay, so waitOnClock
 * advances the main looper's clock while polling. shows searches a view tree for exact text, and
 * decode turns a bitmap back into the QR text.
 */
package com.talnemex.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Environment;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.zxing.BinaryBitmap;
import com.google.zxing.RGBLuminanceSource;
import com.google.zxing.common.HybridBinarizer;
import com.google.zxing.qrcode.QRCodeReader;
import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.personal.QRRecodeDetailActivity;
import com.talnemex.utils.ConstantsUtils;

import cn.bingoogolapple.refreshlayout.BGARefreshLayout;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.time.Duration;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;

/** Receive money from the approved shop's menu: the QR code, saving it, the payment records, a record's detail. */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ShouKuanQRCodeActivityTest extends BaseRobolectric {

    @Test
    public void qrCodeWithAvatarSavedThenRecordsPagedThenDetail() throws Exception {
        // The avatar path is written to the user's row before login, so the app loads the merchant
        // with that image.
        backend.row("users", "tel", "13800000001").put("imgpath", uploadRedAvatar());
        loginAs("13800000001");
        MainActivity main = launch(MainActivity.class);
        settle(500);
        main.findViewById(R.id.rl_shop_head).performClick();
        main.findViewById(R.id.rl_menu_QR_Code).performClick();
        final ShouKuanQRCodeActivity qr = launchNext(ShouKuanQRCodeActivity.class);

        final ImageView code = (ImageView) qr.findViewById(R.id.img_QrCode);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return code.getDrawable() instanceof BitmapDrawable;
            }
        });
        Bitmap bitmap = ((BitmapDrawable) code.getDrawable()).getBitmap();
        // The code must encode the app's QR base URL followed by the shop id s2001.
        assertEquals(ConstantsUtils.CreatQRCodeUrl + "s2001", decode(bitmap));
        // The centre pixel must be strongly red with little green, which shows the red avatar is
        // drawn in the middle of the code.
        int middle = bitmap.getPixel(bitmap.getWidth() / 2, bitmap.getHeight() / 2);
        assertTrue(Color.red(middle) > 200 && Color.green(middle) < 60);
        assertEquals("王师傅摩托车维修", ((TextView) qr.findViewById(R.id.textName)).getText().toString());
        assertEquals("0592-5550001", ((TextView) qr.findViewById(R.id.textPhone)).getText().toString());

        qr.findViewById(R.id.TextSavePhoto).performClick();
        waitForToast("图片保存成功");
        // The saved image must exist under external storage and not be empty.
        assertTrue(new File(Environment.getExternalStorageDirectory(), "Boohee/test.jpg").length() > 0);

        qr.findViewById(R.id.rl_Recode).performClick();
        final QRRecodeActivity records = launchNext(QRRecodeActivity.class);
        final RecyclerView list = (RecyclerView) records.findViewById(R.id.define_bga_refresh_with_load_recycler);
        // The first page must show 10 records before the first row is read.
        waitOnClock(list, 10);
        TextView first = (TextView) list.getChildAt(0).findViewById(R.id.tv_jiaoyi_type);
        assertEquals("13900000002-转账", first.getText().toString());
        assertEquals("+75.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_jiaoyi_money)).getText().toString());

        BGARefreshLayout refresh = (BGARefreshLayout) records.findViewById(R.id.define_bga_refresh_with_load);
        // The first load-more brings the total to 12; after half a second a second load-more finds
        // nothing more and the layout shows its no-more-data text.
        refresh.beginLoadingMore();
        waitOnClock(list, 12);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        refresh.beginLoadingMore();
        assertTrue(shows(refresh, "没有更多数据"));

        // Idling 1100 ms outlasts the one-second load delay, so any pending load completes before
        // the list is scrolled and its first row tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1100));
        list.scrollToPosition(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        list.getChildAt(0).performClick();
        QRRecodeDetailActivity detail = launchNext(QRRecodeDetailActivity.class);
        assertEquals("75.00", text(detail, R.id.tv_pay_money));
        // The detail splits the payment: 75.00 minus a 0.45 fee leaves 74.55.
        assertEquals("74.55", text(detail, R.id.tv_pay_withdrawal_money));
        assertEquals("0.45", text(detail, R.id.tv_pay_withdrawal_service));
        assertEquals("13900000002-转账", text(detail, R.id.tv_pay_withdrawal_name));
        assertEquals("余额支付", text(detail, R.id.tv_pay_withdrawal_time));
        assertEquals("QR201801012", text(detail, R.id.tv_pay_withdrawal_fangshi));
    }

    /** Runs the main looper with its clock moving (the list loads one second after a refresh) until the list shows count rows. */
    private void waitOnClock(final RecyclerView list, final int count) throws Exception {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // Each poll moves the clock 100 ms, so the delayed load runs while waitFor keeps
                // polling.
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
                // The adapter can be null before the first load, and the child count guards
                // against reading rows that are not laid out yet.
                return list.getAdapter() != null && list.getAdapter().getItemCount() == count && list.getChildCount() > 0;
            }
        });
    }

    /**
     * Depth-first search with exact, whole-text matching; it returns true at the first TextView
     * whose text equals the given string.
     */
    private static boolean shows(View view, String text) {
        if (view instanceof TextView && text.equals(((TextView) view).getText().toString())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * The pixels are read row by row with the bitmap width as stride, which is the layout
     * RGBLuminanceSource expects; QRCodeReader throws if it finds no code.
     */
    private static String decode(Bitmap bitmap) throws Exception {
        int[] pixels = new int[bitmap.getWidth() * bitmap.getHeight()];
        bitmap.getPixels(pixels, 0, bitmap.getWidth(), 0, 0, bitmap.getWidth(), bitmap.getHeight());
        RGBLuminanceSource source = new RGBLuminanceSource(bitmap.getWidth(), bitmap.getHeight(), pixels);
        return new QRCodeReader().decode(new BinaryBitmap(new HybridBinarizer(source))).getText();
    }

    /** The merchant's avatar, a red square, uploaded to the stand-in as the app's uploads are; returns its path. */
    private static String uploadRedAvatar() throws Exception {
        // A plain 64 by 64 red square, so any strongly red pixel in the QR image can only come
        // from the avatar.
        Bitmap avatar = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888);
        avatar.eraseColor(Color.RED);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        avatar.compress(Bitmap.CompressFormat.PNG, 100, png);
        HttpURLConnection conn = (HttpURLConnection) new URL("http://server.example//upload.do").openConnection();
        conn.setDoOutput(true);
        conn.setRequestProperty("Content-Type", "image/png");
        try (OutputStream out = conn.getOutputStream()) {
            out.write(png.toByteArray());
        }
        try (InputStream in = conn.getInputStream()) {
            // The upload's JSON response carries the stored path in its data field, which the
            // caller writes to the user's imgpath.
            return new JSONObject(new String(in.readAllBytes(), StandardCharsets.UTF_8)).getString("data");
        }
    }
}
