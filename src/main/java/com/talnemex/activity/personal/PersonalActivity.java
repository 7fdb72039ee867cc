/*
 * Shows and edits the logged-in user's profile. initData fills the rows from the UserInfo stored
 * through DBUtils. Each editable row stores the field's server key in type and its label in
 * typeName. It then gets a new value from a dialog, the date picker, NickActivity, MailActivity or
 * the photo picker, and puts that value in info before calling PersonalRequest. When the server
 * answers code 1, the stored UserInfo is reloaded, the matching field is updated, and the record
 * is saved again. The avatar path first copies the image into the head cache dir and uploads it;
 * the returned path is then posted like any other field.
 */
package com.talnemex.activity.personal;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.github.jjobes.slidedatetimepicker.SlideDateTimeListener;
import com.github.jjobes.slidedatetimepicker.SlideDateTimePicker1;
import com.talnemex.R;
import com.talnemex.inter.OnDialogListener;
import com.talnemex.javabean.UserInfo;
import com.talnemex.utils.ConstantsUtils;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.DialogUtil;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.ImgLoadUtils;
import com.talnemex.utils.ImgUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;
import com.zhy.m.permission.MPermissions;
import com.zhy.m.permission.PermissionDenied;
import com.zhy.m.permission.PermissionGrant;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.iwf.photopicker.PhotoPicker;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class PersonalActivity extends AppCompatActivity implements View.OnClickListener{

    private RelativeLayout title_back_rl,personal_head_rl,personal_sex_rl,personal_born_rl,personal_nick_rl,personal_email_rl;

    private TextView title_name_tv,tv_personal_born,tv_personal_sex,tv_personal_nick,tv_personal_phone,tv_personal_mail;

    private EditText tv_personal_tuijian;

    private ImageView personal_head_img;

    private DialogUtil dialogUtil;

    /**
     * This first holds the picked image, then it is repointed to the copy in the head cache dir.
     * uploadFileRequest sends whatever this field holds at call time.
     */
    private File imgHeadFile;

    /**
     * This state is shared by the click handlers, the callbacks and PersonalRequest. type is both
     * the request key and the selector in the success callback, info is the new value, and
     * typeName labels the success toast. The callbacks read these fields when the response
     * arrives, not when the request is sent.
     */
    private String info,type,typeName;

    /**
     * Set only from a child activity's "isSet" extra. The nick and mail result branches update
     * anything only when it is true.
     */
    private boolean isSet;

    private UserInfo userInfo;

    /**
     * For example, 5 March 1990 formats as "1990-03-05". PersonalRequest parses the same pattern
     * back into a timestamp when saving the birthday.
     */
    private SimpleDateFormat mFormatter = new SimpleDateFormat("yyyy-MM-dd");

    /**
     * The chosen date is written to the label and then read back into info. This means the server
     * receives exactly the displayed "yyyy-MM-dd" text. type is already "birthday" from the click
     * that opened the picker.
     */
    private SlideDateTimeListener listener = new SlideDateTimeListener() {

        @Override
        public void onDateTimeSet(Date date) {
            tv_personal_born.setText(mFormatter.format(date));
            info = tv_personal_born.getText().toString();
            PersonalRequest();
        }

        // Optional cancel listener
        @Override
        public void onDateTimeCancel() {

        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personal);
        initUI();
        initData();
        setListener();

    }

    public void initUI(){
        title_back_rl = (RelativeLayout) findViewById(R.id.title_back_rl);
        personal_head_rl = (RelativeLayout) findViewById(R.id.personal_head_rl);
        personal_sex_rl = (RelativeLayout) findViewById(R.id.personal_sex_rl);
        personal_born_rl = (RelativeLayout) findViewById(R.id.personal_born_rl);
        personal_nick_rl = (RelativeLayout) findViewById(R.id.personal_nick_rl);
        personal_email_rl = (RelativeLayout) findViewById(R.id.personal_email_rl);

        title_name_tv = (TextView) findViewById(R.id.title_name_tv);
        tv_personal_born = (TextView) findViewById(R.id.tv_personal_born);
        tv_personal_sex = (TextView) findViewById(R.id.tv_personal_sex);
        tv_personal_nick = (TextView) findViewById(R.id.tv_personal_nick);
        tv_personal_phone = (TextView) findViewById(R.id.tv_personal_phone);
        tv_personal_mail = (TextView) findViewById(R.id.tv_personal_mail);

        tv_personal_tuijian = (EditText) findViewById(R.id.tv_personal_tuijian);

        personal_head_img = (ImageView) findViewById(R.id.personal_head_img);
    }

    public void initData(){
        title_name_tv.setText("个人资料");

        userInfo = DBUtils.getUserInfo();

        tv_personal_tuijian.setText(userInfo.getPromotionCode());

        // When the nickname still equals the username, a prompt is shown in place of the nickname.
        if(userInfo.getNickname().equals(userInfo.getUsername())){
            tv_personal_nick.setText("取一个你喜欢的昵称吧");
        }
        else{
            tv_personal_nick.setText(userInfo.getNickname());
        }

        // The sex codes are "0" for female and "1" for male, matching what the sex dialog writes
        // into info. Any other value shows a prompt to choose.
        if(userInfo.getSex().equals("0")){
            tv_personal_sex.setText("女");
        }
        else if(userInfo.getSex().equals("1")){
            tv_personal_sex.setText("男");
        }
        else{
            tv_personal_sex.setText("请选择");
        }

        // The birthday is stored as a timestamp string, the form PersonalRequest writes.
        // getStrTime turns it back into display text.
        if(userInfo.getBirthday() != null){
            tv_personal_born.setText(ConstantsUtils.getStrTime(userInfo.getBirthday()));
        }

        tv_personal_phone.setText(ConstantsUtils.getXingPhone(userInfo.getUsername()));

        // Only null falls back to the prompt. An empty email string is shown as is, which looks
        // blank.
        if(userInfo.getEmail() == null){
            tv_personal_mail.setText("请填写");
        }
        else{
            tv_personal_mail.setText(userInfo.getEmail());
        }

        // The stored image path is relative and is appended to the server base URL.
        ImgLoadUtils.displayCircularSmallImg(personal_head_img, "http://server.example/" + userInfo.getImgpath());

        // The camera permission is requested up front with code 1. A grant runs the empty
        // requestCameraSuccess, and a denial only shows a toast.
        MPermissions.requestPermissions(PersonalActivity.this, 1, Manifest.permission.CAMERA);

    }

    public void setListener(){
        personal_head_rl.setOnClickListener(this);
        personal_sex_rl.setOnClickListener(this);
        personal_born_rl.setOnClickListener(this);
        title_back_rl.setOnClickListener(this);
        personal_nick_rl.setOnClickListener(this);
        personal_email_rl.setOnClickListener(this);

        personal_head_img.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void onClick(View v) {
        // Each editing case sets type and typeName before it opens its editor, because the later
        // result handling and PersonalRequest read them.
        switch (v.getId()){
            case R.id.title_back_rl:
                finish();
                break;
            case R.id.personal_head_img:
                // Storage permission uses code 0. The photo picker is opened only from the grant
                // callback, so a denial never reaches it.
                MPermissions.requestPermissions(PersonalActivity.this, 0, Manifest.permission.READ_EXTERNAL_STORAGE);
                break;
            case R.id.personal_sex_rl:
                type = "sex";
                typeName = "性别";
                designatedPersonalSexDialog();
                break;
            case R.id.personal_born_rl:
                type = "birthday";
                typeName = "出生日期";
                // The picker starts at today's date rather than at the stored birthday.
                new SlideDateTimePicker1.Builder(getSupportFragmentManager())
                        .setListener(listener)
                        .setInitialDate(new Date())
                        .build()
                        .show();
                break;
            case R.id.personal_nick_rl:
                type = "nick_name";
                typeName = "昵称";
                Intent nick = new Intent(PersonalActivity.this,NickActivity.class);
                // Request codes 3 here and 5 below are what onActivityResult matches to route the
                // returned extras.
                startActivityForResult(nick,3);
                break;
            case R.id.personal_email_rl:
                type = "email";
                typeName = "邮箱";
                Intent mail = new Intent(PersonalActivity.this,MailActivity.class);
                startActivityForResult(mail,5);
                break;
            default:
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // MPermissions dispatches to the @PermissionGrant and @PermissionDenied methods for the
        // matching code.
        MPermissions.onRequestPermissionsResult(this, requestCode, permissions, grantResults);
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    }

    @PermissionGrant(0)
    public void requestSdcardSuccess() {
        // type is set here, not on the click, so it changes only when access is actually granted.
        // The picker returns one photo under request code 233.
        type = "imgpath";
        typeName = "头像";
        PhotoPicker.builder()
                .setPhotoCount(1)
                .setShowCamera(true)
                .start(PersonalActivity.this, 233);
    }

    @PermissionDenied(0)
    public void requestSdcardFailed() {
        Toast.makeText(this, "您已禁止经访问相册权限", Toast.LENGTH_LONG).show();
    }

    @PermissionGrant(1)
    public void requestCameraSuccess() {
    }

    @PermissionDenied(1)
    public void requestCameraFailed() {
        Toast.makeText(this, "您已禁止经访问拍照权限", Toast.LENGTH_LONG).show();
    }

    public void designatedPersonalSexDialog() {
        // A new DialogUtil is created each time the dialog opens.
        dialogUtil = new DialogUtil();
        dialogUtil.selectPersonalSexDialog(1, this, new OnDialogListener() {

            @Override
            public void onCommit(String content) {
                // The choice is matched by its trailing character. For example, text ending in "男"
                // stores "1", text ending in "女" stores "0", and any other text does nothing and
                // sends no request.
                if(content.endsWith("男")){
                    tv_personal_sex.setText(content);
                    info = "1";
                    PersonalRequest();
                } else if (content.endsWith("女")) {
                    tv_personal_sex.setText(content);
                    info = "0";
                    PersonalRequest();
                }
            }

            @Override
            public void onCancel() {

            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Only the photo branch requires RESULT_OK. The nick and mail branches check only the
        // request code and a non-null intent, then rely on "isSet". Backing out of a child screen
        // gives null data, so those branches are skipped.
        if ( resultCode == Activity.RESULT_OK && requestCode == 233 && data != null) {
            List<String> photos = data.getStringArrayListExtra("SELECTED_PHOTOS");

            imgHeadFile = new File(photos.get(0));

            if (imgHeadFile.exists()) {

                // The preview is drawn from the original picked path before the cache copy exists.
                ImgLoadUtils.displayLocatCircularImg(personal_head_img, imgHeadFile.getPath());
                // The image is re-encoded and written into the head cache dir under the same file
                // name, and imgHeadFile is pointed at this copy. Write errors are logged, and the
                // upload runs only when the copy was written.
                byte[] arr = ImgUtils.bitmapToByteArr(imgHeadFile.toString());

                FileOutputStream os = null;
                boolean written = false;
                try {
                    // The copy keeps the picked file's name. Picking a file with the same name as
                    // an earlier one overwrites that earlier copy.
                    String file = ConstantsUtils.getHeadCacheDir() + "/" + imgHeadFile.getName();
                    imgHeadFile = new File(file);
                    os = new FileOutputStream(file);
                    os.write(arr);
                    os.flush();
                    written = true;
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    try {
                        if (os != null) {
                            os.close();
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                }
                if (written) {
                    uploadFileRequest();
                }
            }
        }

        if(requestCode == 3 && data != null){
            String nick = data.getStringExtra("nick");
            isSet = data.getBooleanExtra("isSet",false);
            if(isSet){
                tv_personal_nick.setText(nick);
                info = tv_personal_nick.getText().toString();
                PersonalRequest();
            }
        }

        if(requestCode == 5 && data != null){
            String mail = data.getStringExtra("mail");
            isSet = data.getBooleanExtra("isSet",false);
            if(isSet){
                tv_personal_mail.setText(mail);
                info = tv_personal_mail.getText().toString();
                PersonalRequest();
            }
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    public void uploadFileRequest(){
        // The progress dialog is shown before the null check. It is cancelled in onFinished.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(PersonalActivity.this);
        dialog.show();

        if(imgHeadFile!=null){
            RequestParams params = new RequestParams("http://server.example//upload.do");
            params.addParameter("file",imgHeadFile);
            HttpUtils.upLoadFile(params, new MyCallBack<JSONObject>(){
                @Override
                public void onSuccess(JSONObject result) {
                    super.onSuccess(result);

                    try {
                        int code = (int) result.get("code");

                        // On code 1, "data" holds the server-side image path. It becomes info and
                        // is posted with type "imgpath", which was set when storage access was
                        // granted.
                        if(code==1){
                            String imgPath = (String) result.get("data");
                            info = imgPath;
                            PersonalRequest();
                        }
                        else{
                            Toast.makeText(PersonalActivity.this,"网络连接有错，请检查",Toast.LENGTH_LONG).show();
                        }

                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
                @Override
                public void onError(Throwable ex, boolean isOnCallback) {
                    super.onError(ex, isOnCallback);
                }
                @Override
                public void onFinished() {
                    super.onFinished();
                    dialog.cancel();
                }
            });
        }
    }

    /**
     * Uses two endpoints. birthday and nick_name go to "/api/change/birthday" as key to value.
     * Every other type goes to "/api/user_changeUser" with ctype and type "1", keys naming the
     * field, and the value under that field's own key. For example, choosing female sends
     * session_id, ctype "1", type "1", keys "sex" and sex "0". type must be set before this call,
     * because equals is called on it.
     */
    public void PersonalRequest(){
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(PersonalActivity.this);
        dialog.show();

        Map<String,Object> map = new HashMap<>();
        String url;

        map.put("session_id", DBUtils.getUserId());

        if(type.equals("birthday") || type.equals("nick_name")){
            url = "/api/change/birthday";
            map.put(type,info);
        }
        else{
            url = "/api/user_changeUser";
            map.put("ctype", "1");
            map.put("type", "1");
            map.put("keys",type);
            map.put(type,info);
        }

        HttpUtils.post(PersonalActivity.this, url, map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject object = new JSONObject(result);
                    int code = (int) object.get("code");
                    if(code==1){
                        Toast.makeText(PersonalActivity.this,typeName+"修改成功",Toast.LENGTH_LONG).show();
                        // The stored record is reloaded before one field is changed, so fields
                        // updated by earlier saves are kept.
                        userInfo = DBUtils.getUserInfo();
                        if(type.equals("nick_name")){
                            userInfo.setNickname(info);
                        }
                        else if(type.equals("sex")){
                            userInfo.setSex(info);
                        }
                        else if(type.equals("birthday")){
                            // The "yyyy-MM-dd" text is converted back into a timestamp string.
                            // initData reads that form through getStrTime.
                            userInfo.setBirthday( ""+ ConstantsUtils.getTimeStamp(info,"yyyy-MM-dd"));

                            Log.e("timechuo","time2 :"+userInfo.getBirthday());
                        }
                        else if (type.equals("email")){
                            userInfo.setEmail(info);
                        }else if (type.equals("imgpath")){
                            userInfo.setImgpath(info);
                        }

                        DBUtils.saveUserInfo(userInfo);

                        Log.e("main1","main2 :"+"http://server.example/" + userInfo.getImgpath());
                    }
                    else{
                        Toast.makeText(PersonalActivity.this,"网络连接有错，请检查",Toast.LENGTH_LONG).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // onFinished cancels the dialog after the success or error handler has run.
                dialog.cancel();
            }
        });
    }

}
