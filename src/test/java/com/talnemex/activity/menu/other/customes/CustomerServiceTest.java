/*
 * Drives the customer-service screens end to end: it logs in, opens the service page from the main
 * menu, then visits the chat, the common-problems list, feedback and both report screens. It
 * checks each screen's views and the rows the backend stored. Each step clicks a row and picks up
 * the activity that click started with launchNext, so the steps must run in this order. The
 * helpers wait for list rows and report types that load asynchronously. They also drive the photo
 * picker through its own view tree, hand its result back to the report screen, and write PNG files
 * that the picker can list.
 */
package com.talnemex.activity.menu.other.customes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.TextView;

import com.netease.nim.uikit.session.ChatActivity;
import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.MainActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.util.Map;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * Customer service from the menu: the chat with the service account, the common problems,
 * feedback, and the two report screens (ReportActivity, which nothing in the app starts, opened
 * by its Intent).
 */
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CustomerServiceTest extends BaseRobolectric {

    /**
     * A single test walks the whole flow, so an early failure stops every later check. The opinion
     * screen stays open and is clicked again for each of its rows.
     */
    @Test
    public void chatProblemsFeedbackAndReports() throws Exception {
        loginAs("13800000001");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.rl_shop_head).performClick();
        main.findViewById(R.id.tv_menu_service).performClick();
        OpinionActivity opinion = launchNext(OpinionActivity.class);

        opinion.findViewById(R.id.rl_connect_cus).performClick();
        ChatActivity chat = launchNext(ChatActivity.class);
        // The chat screen's first text view is expected to show the service account id.
        assertEquals("admin001", firstText(chat).getText().toString());

        opinion.findViewById(R.id.rl_com_problem).performClick();
        ComProblemActivity problems = launchNext(ComProblemActivity.class);
        final ListView list = (ListView) problems.findViewById(R.id.lv_com_problem);
        // The list is not read until three rows are laid out, so getChildAt(1) is the second
        // problem row and not null.
        waitForRows(list, 3);
        View row = list.getChildAt(1);
        assertEquals("收款多久到账？", ((TextView) row.findViewById(R.id.tv_problem_title)).getText().toString());
        // A click on the row toggles its answer panel: the first click shows it with the answer
        // text, and the second hides it again.
        row.performClick();
        assertEquals(View.VISIBLE, row.findViewById(R.id.rl_problem_list).getVisibility());
        assertEquals("扫码收款实时到账，可在钱包中查看。", ((TextView) row.findViewById(R.id.tv_problem_content)).getText().toString());
        row.performClick();
        assertEquals(View.GONE, row.findViewById(R.id.rl_problem_list).getVisibility());

        opinion.findViewById(R.id.rl_opinion).performClick();
        FeedbackActivity feedback = launchNext(FeedbackActivity.class);
        // Submitting with an empty field is refused with a toast, and the screen stays open.
        feedback.findViewById(R.id.img_report_feedback_sure).performClick();
        waitForToast("请填写反馈意见");
        ((EditText) feedback.findViewById(R.id.et_report_feedback)).setText("希望增加夜间客服");
        feedback.findViewById(R.id.img_report_feedback_sure).performClick();
        waitForToast("提交成功");
        assertTrue(feedback.isFinishing());
        // The first row of the feedbacks table must carry the logged-in user's id and the typed
        // text.
        Map<String, Object> held = backend.table("feedbacks").get(0);
        assertEquals("u1001", held.get("user_id"));
        assertEquals("希望增加夜间客服", held.get("content"));

        ReportActivity report = launch(ReportActivity.class);
        report.findViewById(R.id.rl_report_order).performClick();
        ReportOrderActivity order = launchNext(ReportOrderActivity.class);
        ((EditText) order.findViewById(R.id.et_report_order_num)).setText("SO2018001");
        // Position 1 picks the second of the four complaint types, and its text is copied into the
        // reason field.
        pickReason(order, R.id.et_report_reason, R.id.lv_report_type, 1);
        assertEquals("收费不合理", ((EditText) order.findViewById(R.id.et_report_reason)).getText().toString());
        ((EditText) order.findViewById(R.id.et_report_content)).setText("换机油收了两次钱");
        ShadowToast.reset(); // the feedback's "提交成功" is still the latest toast
        order.findViewById(R.id.img_report_ord_sure).performClick();
        waitForToast("提交成功");
        held = backend.table("complaints").get(0);
        assertEquals("SO2018001", held.get("orderno"));
        assertEquals("收费不合理", held.get("comtype"));
        assertEquals("u1001", held.get("user_id"));

        report.findViewById(R.id.rl_report_busniese).performClick();
        ReportBusnieseActivity shop = launchNext(ReportBusnieseActivity.class);
        // Two single-colour pictures are written before the picker opens so that it has two files
        // to list.
        picture("a.png", Color.RED);
        picture("b.png", Color.BLUE);
        // The first call taps cell 0 and ticks picker row 0. The second taps cell 1, the cell that
        // follows the first photo, and ticks row 1.
        pickPhotos(shop, 0, 0);
        pickPhotos(shop, 1, 1);
        // With two photos uploaded, the grid's adapter counts three items.
        assertEquals(3, ((GridView) shop.findViewById(R.id.gv_report_busniese)).getAdapter().getCount());
        ((EditText) shop.findViewById(R.id.et_report_busniese_name)).setText("李记车行");
        pickReason(shop, R.id.et_report_busniese_reson, R.id.lv_report_busniese_type, 2);
        ((EditText) shop.findViewById(R.id.et_report_busniese_content)).setText("修完车第二天又坏了");
        ShadowToast.reset();
        shop.findViewById(R.id.img_report_bus_sure).performClick();
        waitForToast("提交成功");
        held = backend.table("reports").get(0);
        assertEquals("李记车行", held.get("storeId"));
        assertEquals("维修质量差", held.get("comtype"));
        // imgpath is stored as one comma-separated string, so splitting it must give two paths.
        assertEquals(2, held.get("imgpath").toString().split(",").length);
    }

    /**
     * Walks from the content frame to its first child and then to that child's first child. If the
     * chat layout's view order changes, this cast or the text check fails.
     */
    private static TextView firstText(Activity chat) {
        return (TextView) ((ViewGroup) ((ViewGroup) chat.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0);
    }

    /** Waits for the types to arrive, taps the reason field, then the type at position. */
    private void pickReason(Activity activity, int field, int listId, int position) throws Exception {
        // The types load asynchronously. The adapter must hold all four before the field is
        // tapped, or the rows below would not appear.
        final ListView types = (ListView) activity.findViewById(listId);
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return types.getAdapter().getCount() == 4;
            }
        });
        // Tapping the reason field shows the type list. Its rows are then awaited as laid-out
        // children so that getChildAt(position) is not null.
        activity.findViewById(field).performClick();
        waitForRows(types, 4);
        types.getChildAt(position).performClick();
        // Once a type is chosen, the list's parent container is hidden again.
        assertEquals(View.GONE, ((View) types.getParent()).getVisibility());
    }

    /**
     * Counts laid-out child views, not adapter items, so it only finishes when every expected row
     * fits on screen.
     */
    private void waitForRows(final ListView list, final int count) throws Exception {
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                return list.getChildCount() == count;
            }
        });
    }

    /** Taps the grid cell, ticks the picker's row, confirms, and waits for the upload to finish. */
    private void pickPhotos(ReportBusnieseActivity shop, int cell, int row) throws Exception {
        GridView grid = (GridView) shop.findViewById(R.id.gv_report_busniese);
        // Settling first lets the grid lay out its cells so that getChildAt(cell) exists.
        settle();
        grid.getChildAt(cell).findViewById(R.id.img_report_bus_pic).performClick();
        // The captured start intent is passed back into launch, so the picker sees its extras, and
        // into receiveResult, so the result matches the request.
        Intent request = waitForStarted(PhotoPickerActivity.class);
        PhotoPickerActivity picker = launch(PhotoPickerActivity.class, request);
        // In the picker's layout, the path list is the second child of the root and the confirm
        // button is the first child. Both lookups depend on that order.
        ListView paths = (ListView) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(1);
        // The row index serves as both the position and the id of the simulated item click.
        paths.performItemClick(paths.getChildAt(row), row, row);
        ((Button) ((ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0)).performClick();
        // Delivers the picker's result intent to the report screen as if the picker had returned
        // RESULT_OK for this request.
        shadowOf(shop).receiveResult(request, Activity.RESULT_OK, shadowOf(picker).getResultIntent());
        waitFor(new Condition() {
            @Override
            public boolean holds() {
                // The latest dialog, shown while the photo is handled, must close before the next
                // cell is tapped.
                return !ShadowDialog.getLatestDialog().isShowing();
            }
        });
    }

    /**
     * Writes a 32 by 32 ARGB_8888 bitmap filled with one colour as a PNG into the public pictures
     * folder. mkdirs makes the folder exist first. PNG is lossless, so the quality argument of 100
     * has no effect. try-with-resources closes the stream even if compress fails.
     */
    private static void picture(String name, int color) throws Exception {
        File dir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        dir.mkdirs();
        Bitmap bitmap = Bitmap.createBitmap(32, 32, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(color);
        try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
