package com.talnemex.activity.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Environment;
import android.view.ViewGroup;
import android.widget.DatePicker;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;

import com.talnemex.BaseRobolectric;
import com.talnemex.R;
import com.talnemex.activity.MainActivity;
import com.talnemex.utils.DBUtils;

import java.awt.image.BufferedImage;
import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Map;

import javax.imageio.ImageIO;

import me.iwf.photopicker.PhotoPickerActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;

public class PersonalActivityTest extends BaseRobolectric {

    /**
     * Personal info from the menu's avatar: avatar picked and uploaded, sex, birthday,
     * nickname and e-mail (each refused once with its rule), all saved through the stand-in and
     * shown again when the screen reopens.
     */
    @Test
    public void editAvatarSexBirthdayNickAndMail() throws Exception {
        File pictures = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES);
        pictures.mkdirs();
        // A 40×40 PNG in the public Pictures folder gives the photo picker one image to list and
        // select.
        ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", new File(pictures, "head.png"));
        grant(Manifest.permission.CAMERA, Manifest.permission.READ_EXTERNAL_STORAGE);
        loginAs("13800000001");
        Map<String, Object> user = backend.row("users", "sid", "u1001");
        MainActivity main = launch(MainActivity.class);
        main.findViewById(R.id.img_slider_head).performClick();
        PersonalActivity personal = launchNext(PersonalActivity.class);

        personal.findViewById(R.id.personal_head_img).performClick();
        Intent pick = waitForStarted(PhotoPickerActivity.class);
        PhotoPickerActivity picker = launch(PhotoPickerActivity.class, pick);
        // Under the picker's content root, child 1 is the image list and child 0 the control that
        // confirms the choice; selecting item 0 picks the written image.
        ViewGroup root = (ViewGroup) ((ViewGroup) picker.findViewById(android.R.id.content)).getChildAt(0);
        ListView list = (ListView) root.getChildAt(1);
        list.performItemClick(list.getChildAt(0), 0, 0);
        returnResult(personal, pick, picker, () -> root.getChildAt(0).performClick());
        waitForToast("头像修改成功");
        // The uploaded avatar is stored as a path beginning with "upload/", not as the local file
        // path.
        assertTrue(String.valueOf(user.get("imgpath")).startsWith("upload/"));

        personal.findViewById(R.id.personal_sex_rl).performClick();
        // Choosing the woman row stores sex "0", which the reopened screen shows as 女.
        ShadowDialog.getLatestDialog().findViewById(R.id.rl_personal_woman).performClick();
        waitForToast("性别修改成功");
        assertEquals("0", user.get("sex"));

        personal.findViewById(R.id.personal_born_rl).performClick();
        // Lets the date dialog show before it is fetched as the latest AlertDialog.
        settle();
        AlertDialog picker2 = ShadowAlertDialog.getLatestAlertDialog();
        ((DatePicker) ((ViewGroup) ((ViewGroup) shadowOf(picker2).getView()).getChildAt(0)).getChildAt(0)).updateDate(1990, 4, 1);
        picker2.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        waitForToast("出生日期修改成功");
        // The birthday is stored as a string of epoch seconds for local midnight, the parsed
        // milliseconds divided by 1000.
        assertEquals(String.valueOf(new SimpleDateFormat("yyyy-MM-dd").parse("1990-05-01").getTime() / 1000), user.get("birthday"));

        personal.findViewById(R.id.personal_nick_rl).performClick();
        Intent nickIntent = waitForStarted(NickActivity.class);
        NickActivity nick = launch(NickActivity.class, nickIntent);
        EditText nickText = (EditText) nick.findViewById(R.id.et_nick);
        // Spaces only count as empty, so this is refused and the screen stays open.
        nickText.setText("  ");
        nick.findViewById(R.id.title_right_rl).performClick();
        assertEquals("昵称不能为空", latestToast());
        // Sixteen characters, one over the 15-character limit.
        nickText.setText("一二三四五六七八九十一二三四五六");
        nick.findViewById(R.id.title_right_rl).performClick();
        assertEquals("昵称最多可填15个字", latestToast());
        nickText.setText("老王");
        returnResult(personal, nickIntent, nick, () -> nick.findViewById(R.id.title_right_rl).performClick());
        waitForToast("昵称修改成功");
        assertEquals("老王", user.get("nickname"));

        personal.findViewById(R.id.personal_email_rl).performClick();
        Intent mailIntent = waitForStarted(MailActivity.class);
        MailActivity mail = launch(MailActivity.class, mailIntent);
        EditText mailText = (EditText) mail.findViewById(R.id.et_mail);
        // No domain after the @, so the address is refused.
        mailText.setText("laowang@");
        mail.findViewById(R.id.title_right_rl).performClick();
        assertEquals("请输入正确的邮箱", latestToast());
        mailText.setText("laowang@example.com");
        returnResult(personal, mailIntent, mail, () -> mail.findViewById(R.id.title_right_rl).performClick());
        waitForToast("邮箱修改成功");
        assertEquals("laowang@example.com", user.get("email"));

        PersonalActivity again = launch(PersonalActivity.class);
        assertEquals("女", text(again, R.id.tv_personal_sex));
        assertEquals("1990-05-01", text(again, R.id.tv_personal_born));
        assertEquals("老王", text(again, R.id.tv_personal_nick));
        assertEquals("laowang@example.com", text(again, R.id.tv_personal_mail));
        // The locally stored user must carry the same avatar path as the backend row.
        assertEquals(user.get("imgpath"), DBUtils.getUserInfo().getImgpath());
        final ImageView head = (ImageView) again.findViewById(R.id.personal_head_img);
        // The avatar loads asynchronously, so the test waits until the image is no longer the
        // default order_head drawable.
        waitFor(() -> head.getDrawable() != null && shadowOf(head.getDrawable()).getCreatedFromResId() != R.drawable.order_head);
    }

    /** Runs the user's action on the started screen and hands its result back to the personal screen. */
    private void returnResult(PersonalActivity personal, Intent started, Activity screen, Runnable action) throws Exception {
        // The action must finish the screen; otherwise no result was set and the hand-back below
        // would deliver nothing meaningful.
        action.run();
        assertTrue(screen.isFinishing());
        // Delivers the finished screen's result code and intent to the personal screen's
        // onActivityResult for the request that started it.
        shadowOf(personal).receiveResult(started, shadowOf(screen).getResultCode(), shadowOf(screen).getResultIntent());
    }

}
