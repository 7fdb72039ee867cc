/*
 * Collects an order's charge details and up to seven goods rows from an Android screen and posts
 * them as one form to api/store_order/edit; it also looks up a user's nickname by phone through
 * api/user/getname. orderPushRequest reads the text fields and chooses the identity parameters
 * from isMenu, the isYunXin intent extra and stored preferences. It then encodes the visible goods
 * rows as a hand-built JSON array string under mStoreGoods. getNameRequest stores its parsed
 * GetNameData in a field, and in isMenu mode orderPushRequest reads that field's sid as user_id,
 * so the lookup has to succeed before the push. Both requests show a progress dialog before
 * posting and cancel it in onFinished; a successful push saves the returned status string to
 * preferences and closes the activity.
 */
package com.talnemex.activity.orderdetail;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;
import com.talnemex.javabean.GetNameData;
import com.talnemex.javabean.PushPayData;
import com.talnemex.utils.DBUtils;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Every widget is kept as a field so the request methods can read the current screen state when
 * they run. Apart from the widgets, the state shared between methods is getNameData, session_id
 * and the image URL lists.
 */
public class PaymentActivity extends AppCompatActivity implements View.OnClickListener {

    /**
     * Its text is sent unchanged as the "content" form field of the push.
     */
    private EditText et_pay_fix;
    /**
     * Sent as raw text under "money". Nothing here parses or checks it as a number, so an empty
     * field goes out as an empty string.
     */
    private EditText et_pay_money;
    /**
     * Name column of the seven goods rows. et_pay_sale belongs to row one and et_pay_sale1 through
     * et_pay_sale6 to rows two to seven. Each value becomes that row's "name" in mStoreGoods.
     */
    private EditText et_pay_sale;
    private EditText et_pay_sale1;
    private EditText et_pay_sale2;
    private EditText et_pay_sale3;
    private EditText et_pay_sale4;
    private EditText et_pay_sale5;
    private EditText et_pay_sale6;
    /**
     * Start column of the same seven rows, with the same suffix numbering. Each value is copied
     * into "starttime" exactly as typed, with no date parsing.
     */
    private EditText et_sale_start;
    private EditText et_sale_start1;
    private EditText et_sale_start2;
    private EditText et_sale_start3;
    private EditText et_sale_start4;
    private EditText et_sale_start5;
    private EditText et_sale_start6;
    /**
     * End column of the seven rows, copied into "endtime" as typed. A row counts as complete in
     * the multi-row branches only when name, start and end are all non-empty.
     */
    private EditText et_sale_stop;
    private EditText et_sale_stop1;
    private EditText et_sale_stop2;
    private EditText et_sale_stop3;
    private EditText et_sale_stop4;
    private EditText et_sale_stop5;
    private EditText et_sale_stop6;

    /**
     * Set by getNameRequest when the lookup returns code 1. It stays null until then, and it can
     * be null afterwards if the data does not parse into an object. orderPushRequest reads
     * getSid() from it as user_id when isMenu is true.
     */
    private GetNameData getNameData;
    /**
     * Selects the identity path in orderPushRequest. When true, user_id comes from getNameData and
     * both contact values come from the two text fields; when false, the isYunXin extra and
     * preferences decide.
     */
    private boolean isMenu;
    /**
     * Only getUser_tel() is read, and only when isMenu is false and the isYunXin extra is absent
     * or false.
     */
    private PushPayData pushPayData;

    /**
     * One container per goods row, declared alphabetically but used in the order one, two, three,
     * four, five, six, seven. Their visibility pattern alone decides how many rows
     * orderPushRequest encodes.
     */
    private RelativeLayout rl_service_five;
    private RelativeLayout rl_service_four;
    private RelativeLayout rl_service_one;
    private RelativeLayout rl_service_seven;
    private RelativeLayout rl_service_six;
    private RelativeLayout rl_service_three;
    private RelativeLayout rl_service_two;

    /**
     * Written only by getNameRequest and sent there as "session_id". orderPushRequest builds its
     * own session_id value and does not read this field.
     */
    private String session_id;
    /**
     * Its text becomes the "orderno" field that names the order being edited.
     */
    private TextView tv_pay_order_num;
    /**
     * An EditText despite its prefix. getNameRequest sends its text as "tel". In orderPushRequest
     * it fills user_tel when isMenu is true and user_name on every other path.
     */
    private EditText tv_pay_user_name;
    /**
     * Stays hidden until a lookup with code 1 makes it visible and fills it with the nickname. In
     * isMenu mode its text is sent as "user_name".
     */
    private EditText tv_pay_user_phone;
    /**
     * Label beside the nickname field. getNameRequest shows it and sets its text to the nickname
     * caption.
     */
    private TextView tv_phone;

    /**
     * Picture URLs for each goods row: imgUrl serves row one and imgUrl1 through imgUrl6 serve
     * rows two to seven. They are read only when building mStoreGoods, where each list is joined
     * with commas into that row's "pictrue" value. They are public so other code can fill them.
     */
    public ArrayList<String> imgUrl = new ArrayList<>();
    public ArrayList<String> imgUrl1 = new ArrayList<>();
    public ArrayList<String> imgUrl2 = new ArrayList<>();
    public ArrayList<String> imgUrl3 = new ArrayList<>();
    public ArrayList<String> imgUrl4 = new ArrayList<>();
    public ArrayList<String> imgUrl5 = new ArrayList<>();
    public ArrayList<String> imgUrl6 = new ArrayList<>();

    /**
     * 订单详情页面推送接口
     */
    private void orderPushRequest() {
        // Final so the anonymous callback can cancel it in onFinished. It is shown before any map
        // building, so it covers both the field gathering and the network round trip.
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(PaymentActivity.this);
        dialog.show();
        // Form parameters for the post. Every value put below is a String, and each key is written
        // at most once per call, except that mStoreGoods is skipped when no visibility pattern
        // matches.
        Map<String, Object> map = new HashMap<>();
        // Exactly one identity key is sent. Menu mode sends user_id from the looked-up user, and
        // every other mode sends session_id.
        if (isMenu) {
            map.put("user_id", getNameData.getSid());
        }else {
            // The extra defaults to false, so an intent without it takes the DBUtils branch below.
            if (getIntent().getBooleanExtra("isYunXin", false)) {
                // The preference flag picks between two stored ids. The same flag picks the
                // matching stored telephone further down, so the id and tel always come from the
                // same source.
                if (PreferencesUtils.getIsMenuPush(PaymentActivity.this)) {
                    map.put("session_id", PreferencesUtils.getNewsUserId(PaymentActivity.this));
                }else {
                    map.put("session_id", PreferencesUtils.getYunXinId(PaymentActivity.this));
                }
            }else {
                // Default identity when the screen was not opened with the isYunXin extra.
                map.put("session_id", DBUtils.getUserId());
            }
        }
        // Repeats the three-way mode test above, this time to choose the sources for the name and
        // telephone values.
        if (isMenu) {
            // In this mode the name field's text goes out under user_tel and the phone field's
            // text goes out under user_name. After getNameRequest succeeds, the phone field holds
            // the nickname.
            map.put("user_tel", (tv_pay_user_name.getText().toString()));
            map.put("user_name", (tv_pay_user_phone.getText().toString()));
        }else {
            if (getIntent().getBooleanExtra("isYunXin", false)) {
                if (PreferencesUtils.getIsMenuPush(PaymentActivity.this)) {
                    // The name comes from the screen and the telephone from preferences, paired
                    // with the id chosen by the same flag above.
                    map.put("user_name", (tv_pay_user_name.getText().toString()));
                    map.put("user_tel", PreferencesUtils.getNewsTel(PaymentActivity.this));
                }else {
                    // Same as the previous branch, except that the telephone is read from the
                    // YunXin preference to match the YunXin id sent as session_id.
                    map.put("user_name", (tv_pay_user_name.getText().toString()));
                    map.put("user_tel", PreferencesUtils.getYunXinTel(PaymentActivity.this));
                }
            }else {
                // The telephone comes from pushPayData rather than from the screen. pushPayData
                // must therefore be non-null on this path.
                map.put("user_tel", pushPayData.getUser_tel());
                map.put("user_name", (tv_pay_user_name.getText().toString()));
            }
        }
        // These three fields are sent as plain text whatever the visibility state, and empty
        // fields produce empty strings.
        map.put("content", (et_pay_fix.getText().toString()));
        map.put("money", (et_pay_money.getText().toString()));
        map.put("orderno", (tv_pay_order_num.getText().toString()));
        // Each branch of this chain matches one prefix pattern: rows one to k VISIBLE and the rest
        // GONE, for k from 1 to 7. For example, rows one and two VISIBLE with the others GONE
        // selects the two-row branch. A pattern such as row three INVISIBLE, or a gap like rows
        // one and three VISIBLE, matches nothing, and then no mStoreGoods key is added at all.
        if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.GONE && rl_service_three.getVisibility() == View.GONE && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE && rl_service_seven.getVisibility() == View.GONE) {
            // Builds a comma-separated URL string. For ["a","b","c"] the loop yields "a,b,c,", the
            // trim below gives "a,b,c", and an empty list leaves the string empty.
            String picUrl = "";
            for (int i = 0; i < imgUrl.size(); i++) {
                String url = imgUrl.get(i);
                // With exactly one URL no comma is appended, which is why the trim further down
                // runs only when the list has more than one element.
                if (imgUrl.size() == 1) {
                    picUrl += url;
                } else {
                    picUrl += url + ",";
                }
            }
            // This compares references. When the loop never ran, picUrl is still the "" literal
            // and the block is skipped; when the loop ran, concatenation produced a new String and
            // the block runs.
            if (picUrl != "") {
                if (imgUrl.size() > 1) {
                    // Removes the single trailing comma left by the loop, so "a,b," becomes "a,b".
                    picUrl = picUrl.substring(0, picUrl.length() - 1);
                }
                // Log.e is used here only as debug output of the joined value. It does not signal
                // an error.
                Log.e("picUrl", "picUrl :" + picUrl);
            }
            // With only row one visible, any one non-empty field among name, start and end is
            // enough to send an entry. For example, name "Wash" with both dates empty sends one
            // object whose starttime and endtime are "".
            if (!et_pay_sale.getText().toString().isEmpty() || !et_sale_start.getText().toString().isEmpty() || !et_sale_stop.getText().toString().isEmpty()) {
                // The JSON is assembled by string concatenation in the order endtime, starttime,
                // pictrue, name. Field text is inserted as typed.
                map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"}]");
            } else {
                // When all three fields are empty the key is still sent, with an empty string
                // instead of an array.
                map.put("mStoreGoods", "");
            }
        } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.GONE && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE && rl_service_seven.getVisibility() == View.GONE) {
            String picUrl = "";
            String picUrl1 = "";
            // Wraps the row-two end text in quotes in the log, so empty or whitespace-only input
            // can be seen.
            Log.e("picUrl", "et_sale_stop1.getText().toString() :\"" + et_sale_stop1.getText().toString() + "\"");
            // Same join-and-trim pattern as the one-row branch, applied to row one's URLs.
            for (int i = 0; i < imgUrl.size(); i++) {
                String url = imgUrl.get(i);
                if (imgUrl.size() == 1) {
                    picUrl += url;
                } else {
                    picUrl += url + ",";
                }
            }
            if (picUrl != "") {
                if (imgUrl.size() > 1) {
                    picUrl = picUrl.substring(0, picUrl.length() - 1);
                }
                Log.e("picUrl", "picUrl :" + picUrl);
            }
            // Row two's URLs, from imgUrl1, become picUrl1 and feed only the second JSON object.
            for (int i = 0; i < imgUrl1.size(); i++) {
                String url = imgUrl1.get(i);
                if (imgUrl1.size() == 1) {
                    picUrl1 += url;
                } else {
                    picUrl1 += url + ",";
                }
            }
            if (picUrl1 != "") {
                if (imgUrl1.size() > 1) {
                    picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
                }
                Log.e("picUrl", "picUrl1 :" + picUrl1);
            }
            // All six fields of the two visible rows are empty, so mStoreGoods is sent as an empty
            // string.
            if (et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty() && et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty()) {
                map.put("mStoreGoods", "");
            } else {
                // Row one is fully filled and row two is fully empty, so only row one is encoded.
                if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"}]");
                } else {
                    // Any other mix lands here, including partly filled rows, and both rows are
                    // encoded. For example, row one with only a name and row two empty sends two
                    // objects, the second with empty name, starttime, endtime and pictrue.
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"}]");
                }
            }
        } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE && rl_service_four.getVisibility() == View.GONE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE && rl_service_seven.getVisibility() == View.GONE) {
            String picUrl = "";
            String picUrl1 = "";
            String picUrl2 = "";
            // Row one's URLs, joined as in the earlier branches; the result goes only into the
            // first JSON object.
            for (int i = 0; i < imgUrl.size(); i++) {
                String url = imgUrl.get(i);
                if (imgUrl.size() == 1) {
                    picUrl += url;
                } else {
                    picUrl += url + ",";
                }
            }
            if (picUrl != "") {
                if (imgUrl.size() > 1) {
                    picUrl = picUrl.substring(0, picUrl.length() - 1);
                }
                Log.e("picUrl", "picUrl :" + picUrl);
            }
            // Row two's URL list is joined the same way into picUrl1.
            for (int i = 0; i < imgUrl1.size(); i++) {
                String url = imgUrl1.get(i);
                if (imgUrl1.size() == 1) {
                    picUrl1 += url;
                } else {
                    picUrl1 += url + ",";
                }
            }
            if (picUrl1 != "") {
                if (imgUrl1.size() > 1) {
                    picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
                }
                Log.e("picUrl", "picUrl1 :" + picUrl1);
            }
            // Row three's URLs, from imgUrl2, become picUrl2. A single URL such as ["x"] stays "x"
            // with no comma.
            for (int i = 0; i < imgUrl2.size(); i++) {
                String url = imgUrl2.get(i);
                if (imgUrl2.size() == 1) {
                    picUrl2 += url;
                } else {
                    picUrl2 += url + ",";
                }
            }
            if (picUrl2 != "") {
                if (imgUrl2.size() > 1) {
                    picUrl2 = picUrl2.substring(0, picUrl2.length() - 1);
                }
                Log.e("picUrl", "picUrl2 :" + picUrl2);
            }
            // All nine fields of the three visible rows are empty, so an empty mStoreGoods string
            // is sent.
            if (et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty() && et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty()) {
                map.put("mStoreGoods", "");
            } else {
                // Row one complete and rows two and three completely empty: one object is sent.
                if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"}]");
                } else {
                    // Every other combination sends all three objects. For example, row one
                    // complete, row two empty and row three complete is not a prefix of complete
                    // rows, so it falls here and the empty row two is sent between the two filled
                    // ones.
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + et_pay_sale2.getText().toString() + "\"}]");
                }
            }
        } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.GONE && rl_service_six.getVisibility() == View.GONE && rl_service_seven.getVisibility() == View.GONE) {
            String picUrl = "";
            String picUrl1 = "";
            String picUrl2 = "";
            String picUrl3 = "";
            // Join for row one. Every branch recomputes its own local strings, so nothing carries
            // over between calls.
            for (int i = 0; i < imgUrl.size(); i++) {
                String url = imgUrl.get(i);
                if (imgUrl.size() == 1) {
                    picUrl += url;
                } else {
                    picUrl += url + ",";
                }
            }
            if (picUrl != "") {
                if (imgUrl.size() > 1) {
                    picUrl = picUrl.substring(0, picUrl.length() - 1);
                }
                Log.e("picUrl", "picUrl :" + picUrl);
            }
            // Join for row two from imgUrl1.
            for (int i = 0; i < imgUrl1.size(); i++) {
                String url = imgUrl1.get(i);
                if (imgUrl1.size() == 1) {
                    picUrl1 += url;
                } else {
                    picUrl1 += url + ",";
                }
            }
            if (picUrl1 != "") {
                if (imgUrl1.size() > 1) {
                    picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
                }
                Log.e("picUrl", "picUrl1 :" + picUrl1);
            }
            // Join for row three from imgUrl2.
            for (int i = 0; i < imgUrl2.size(); i++) {
                String url = imgUrl2.get(i);
                if (imgUrl2.size() == 1) {
                    picUrl2 += url;
                } else {
                    picUrl2 += url + ",";
                }
            }
            if (picUrl2 != "") {
                if (imgUrl2.size() > 1) {
                    picUrl2 = picUrl2.substring(0, picUrl2.length() - 1);
                }
                Log.e("picUrl", "picUrl2 :" + picUrl2);
            }
            // Join for row four from imgUrl3. Its result is used only by the final else, which is
            // the only case here that emits a fourth object.
            for (int i = 0; i < imgUrl3.size(); i++) {
                String url = imgUrl3.get(i);
                if (imgUrl3.size() == 1) {
                    picUrl3 += url;
                } else {
                    picUrl3 += url + ",";
                }
            }
            if (picUrl3 != "") {
                if (imgUrl3.size() > 1) {
                    picUrl3 = picUrl3.substring(0, picUrl3.length() - 1);
                }
                Log.e("picUrl", "picUrl3 :" + picUrl3);
            }
            // Twelve emptiness checks, three per visible row; all empty sends "".
            if (et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty() && et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty()) {
                map.put("mStoreGoods", "");
            } else {
                // The cases below test prefixes of complete rows followed by completely empty
                // rows. This first one is row one complete and rows two to four empty.
                if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + et_pay_sale2.getText().toString() + "\"}]");
                } else {
                    // Fallback for every other mix, such as all four complete or any partly filled
                    // row. All four objects are sent in row order.
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + et_pay_sale2.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + et_pay_sale3.getText().toString() + "\"}]");
                }
            }
        } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.GONE && rl_service_seven.getVisibility() == View.GONE) {
            String picUrl = "";
            String picUrl1 = "";
            String picUrl2 = "";
            String picUrl3 = "";
            String picUrl4 = "";
            // Join for row one; for example, ["u1","u2"] becomes "u1,u2" after the trim.
            for (int i = 0; i < imgUrl.size(); i++) {
                String url = imgUrl.get(i);
                if (imgUrl.size() == 1) {
                    picUrl += url;
                } else {
                    picUrl += url + ",";
                }
            }
            if (picUrl != "") {
                if (imgUrl.size() > 1) {
                    picUrl = picUrl.substring(0, picUrl.length() - 1);
                }
                Log.e("picUrl", "picUrl :" + picUrl);
            }
            // Join for row two from imgUrl1.
            for (int i = 0; i < imgUrl1.size(); i++) {
                String url = imgUrl1.get(i);
                if (imgUrl1.size() == 1) {
                    picUrl1 += url;
                } else {
                    picUrl1 += url + ",";
                }
            }
            if (picUrl1 != "") {
                if (imgUrl1.size() > 1) {
                    picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
                }
                Log.e("picUrl", "picUrl1 :" + picUrl1);
            }
            // Join for row three from imgUrl2.
            for (int i = 0; i < imgUrl2.size(); i++) {
                String url = imgUrl2.get(i);
                if (imgUrl2.size() == 1) {
                    picUrl2 += url;
                } else {
                    picUrl2 += url + ",";
                }
            }
            if (picUrl2 != "") {
                if (imgUrl2.size() > 1) {
                    picUrl2 = picUrl2.substring(0, picUrl2.length() - 1);
                }
                Log.e("picUrl", "picUrl2 :" + picUrl2);
            }
            // Join for row four from imgUrl3.
            for (int i = 0; i < imgUrl3.size(); i++) {
                String url = imgUrl3.get(i);
                if (imgUrl3.size() == 1) {
                    picUrl3 += url;
                } else {
                    picUrl3 += url + ",";
                }
            }
            if (picUrl3 != "") {
                if (imgUrl3.size() > 1) {
                    picUrl3 = picUrl3.substring(0, picUrl3.length() - 1);
                }
                Log.e("picUrl", "picUrl3 :" + picUrl3);
            }
            // Join for row five from imgUrl4, used only when five objects are emitted.
            for (int i = 0; i < imgUrl4.size(); i++) {
                String url = imgUrl4.get(i);
                if (imgUrl4.size() == 1) {
                    picUrl4 += url;
                } else {
                    picUrl4 += url + ",";
                }
            }
            if (picUrl4 != "") {
                if (imgUrl4.size() > 1) {
                    picUrl4 = picUrl4.substring(0, picUrl4.length() - 1);
                }
                Log.e("picUrl", "picUrl4 :" + picUrl4);
            }
            // Fifteen emptiness checks over the five visible rows; if every field is empty,
            // mStoreGoods is "".
            if (et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty() && et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty()) {
                map.put("mStoreGoods", "");
            } else {
                // The first visible row is complete and the other four are empty, so a single
                // object is sent.
                if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + et_pay_sale2.getText().toString() + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && !et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty() && !et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + et_pay_sale2.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + et_pay_sale3.getText().toString() + "\"}]");
                } else {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + et_pay_sale2.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + et_pay_sale3.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop4.getText().toString() + "\",\"starttime\":\"" + et_sale_start4.getText().toString() + "\",\"pictrue\":\"" + picUrl4 + "\",\"name\":\"" + et_pay_sale4.getText().toString() + "\"}]");
                }
            }
        } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.VISIBLE && rl_service_seven.getVisibility() == View.GONE) {
            String picUrl = "";
            String picUrl1 = "";
            String picUrl2 = "";
            String picUrl3 = "";
            String picUrl4 = "";
            String picUrl5 = "";
            // Join for row one.
            for (int i = 0; i < imgUrl.size(); i++) {
                String url = imgUrl.get(i);
                if (imgUrl.size() == 1) {
                    picUrl += url;
                } else {
                    picUrl += url + ",";
                }
            }
            if (picUrl != "") {
                if (imgUrl.size() > 1) {
                    picUrl = picUrl.substring(0, picUrl.length() - 1);
                }
                Log.e("picUrl", "picUrl :" + picUrl);
            }
            // Join for row two from imgUrl1.
            for (int i = 0; i < imgUrl1.size(); i++) {
                String url = imgUrl1.get(i);
                if (imgUrl1.size() == 1) {
                    picUrl1 += url;
                } else {
                    picUrl1 += url + ",";
                }
            }
            if (picUrl1 != "") {
                if (imgUrl1.size() > 1) {
                    picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
                }
                Log.e("picUrl", "picUrl1 :" + picUrl1);
            }
            // Join for row three from imgUrl2.
            for (int i = 0; i < imgUrl2.size(); i++) {
                String url = imgUrl2.get(i);
                if (imgUrl2.size() == 1) {
                    picUrl2 += url;
                } else {
                    picUrl2 += url + ",";
                }
            }
            if (picUrl2 != "") {
                if (imgUrl2.size() > 1) {
                    picUrl2 = picUrl2.substring(0, picUrl2.length() - 1);
                }
                Log.e("picUrl", "picUrl2 :" + picUrl2);
            }
            // Join for row four from imgUrl3.
            for (int i = 0; i < imgUrl3.size(); i++) {
                String url = imgUrl3.get(i);
                if (imgUrl3.size() == 1) {
                    picUrl3 += url;
                } else {
                    picUrl3 += url + ",";
                }
            }
            if (picUrl3 != "") {
                if (imgUrl3.size() > 1) {
                    picUrl3 = picUrl3.substring(0, picUrl3.length() - 1);
                }
                Log.e("picUrl", "picUrl3 :" + picUrl3);
            }
            // Join for row five from imgUrl4.
            for (int i = 0; i < imgUrl4.size(); i++) {
                String url = imgUrl4.get(i);
                if (imgUrl4.size() == 1) {
                    picUrl4 += url;
                } else {
                    picUrl4 += url + ",";
                }
            }
            if (picUrl4 != "") {
                if (imgUrl4.size() > 1) {
                    picUrl4 = picUrl4.substring(0, picUrl4.length() - 1);
                }
                Log.e("picUrl", "picUrl4 :" + picUrl4);
            }
            // Join for row six from imgUrl5; an empty list gives "" as that row's pictrue value.
            for (int i = 0; i < imgUrl5.size(); i++) {
                String url = imgUrl5.get(i);
                if (imgUrl5.size() == 1) {
                    picUrl5 += url;
                } else {
                    picUrl5 += url + ",";
                }
            }
            if (picUrl5 != "") {
                if (imgUrl5.size() > 1) {
                    picUrl5 = picUrl5.substring(0, picUrl5.length() - 1);
                }
                Log.e("picUrl", "picUrl5 :" + picUrl5);
            }
            // All eighteen fields of the six rows are empty, so an empty string is sent.
            if (et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty() && et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty()) {
                map.put("mStoreGoods", "");
            } else {
                // Only row one is complete and rows two to six are empty: one object.
                if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + et_pay_sale2.getText().toString() + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && !et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty() && !et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + et_pay_sale2.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + et_pay_sale3.getText().toString() + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && !et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty() && !et_sale_stop3.getText().toString().isEmpty() && !et_pay_sale4.getText().toString().isEmpty() && !et_sale_start4.getText().toString().isEmpty() && !et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + et_pay_sale2.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + et_pay_sale3.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop4.getText().toString() + "\",\"starttime\":\"" + et_sale_start4.getText().toString() + "\",\"pictrue\":\"" + picUrl4 + "\",\"name\":\"" + et_pay_sale4.getText().toString() + "\"}]");
                } else {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + et_pay_sale2.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + et_pay_sale3.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop4.getText().toString() + "\",\"starttime\":\"" + et_sale_start4.getText().toString() + "\",\"pictrue\":\"" + picUrl4 + "\",\"name\":\"" + et_pay_sale4.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop5.getText().toString() + "\",\"starttime\":\"" + et_sale_start5.getText().toString() + "\",\"pictrue\":\"" + picUrl5 + "\",\"name\":\"" + et_pay_sale5.getText().toString() + "\"}]");
                }
            }
        } else if (rl_service_one.getVisibility() == View.VISIBLE && rl_service_two.getVisibility() == View.VISIBLE && rl_service_three.getVisibility() == View.VISIBLE && rl_service_four.getVisibility() == View.VISIBLE && rl_service_five.getVisibility() == View.VISIBLE && rl_service_six.getVisibility() == View.VISIBLE && rl_service_seven.getVisibility() == View.VISIBLE) {
            String picUrl = "";
            String picUrl1 = "";
            String picUrl2 = "";
            String picUrl3 = "";
            String picUrl4 = "";
            String picUrl5 = "";
            String picUrl6 = "";
            // Join for row one.
            for (int i = 0; i < imgUrl.size(); i++) {
                String url = imgUrl.get(i);
                if (imgUrl.size() == 1) {
                    picUrl += url;
                } else {
                    picUrl += url + ",";
                }
            }
            if (picUrl != "") {
                if (imgUrl.size() > 1) {
                    picUrl = picUrl.substring(0, picUrl.length() - 1);
                }
                Log.e("picUrl", "picUrl :" + picUrl);
            }
            // Join for row two from imgUrl1.
            for (int i = 0; i < imgUrl1.size(); i++) {
                String url = imgUrl1.get(i);
                if (imgUrl1.size() == 1) {
                    picUrl1 += url;
                } else {
                    picUrl1 += url + ",";
                }
            }
            if (picUrl1 != "") {
                if (imgUrl1.size() > 1) {
                    picUrl1 = picUrl1.substring(0, picUrl1.length() - 1);
                }
                Log.e("picUrl", "picUrl1 :" + picUrl1);
            }
            // Join for row three from imgUrl2.
            for (int i = 0; i < imgUrl2.size(); i++) {
                String url = imgUrl2.get(i);
                if (imgUrl2.size() == 1) {
                    picUrl2 += url;
                } else {
                    picUrl2 += url + ",";
                }
            }
            if (picUrl2 != "") {
                if (imgUrl2.size() > 1) {
                    picUrl2 = picUrl2.substring(0, picUrl2.length() - 1);
                }
                Log.e("picUrl", "picUrl2 :" + picUrl2);
            }
            // Join for row four from imgUrl3.
            for (int i = 0; i < imgUrl3.size(); i++) {
                String url = imgUrl3.get(i);
                if (imgUrl3.size() == 1) {
                    picUrl3 += url;
                } else {
                    picUrl3 += url + ",";
                }
            }
            if (picUrl3 != "") {
                if (imgUrl3.size() > 1) {
                    picUrl3 = picUrl3.substring(0, picUrl3.length() - 1);
                }
                Log.e("picUrl", "picUrl3 :" + picUrl3);
            }
            // Join for row five from imgUrl4.
            for (int i = 0; i < imgUrl4.size(); i++) {
                String url = imgUrl4.get(i);
                if (imgUrl4.size() == 1) {
                    picUrl4 += url;
                } else {
                    picUrl4 += url + ",";
                }
            }
            if (picUrl4 != "") {
                if (imgUrl4.size() > 1) {
                    picUrl4 = picUrl4.substring(0, picUrl4.length() - 1);
                }
                Log.e("picUrl", "picUrl4 :" + picUrl4);
            }
            // Join for row six from imgUrl5.
            for (int i = 0; i < imgUrl5.size(); i++) {
                String url = imgUrl5.get(i);
                if (imgUrl5.size() == 1) {
                    picUrl5 += url;
                } else {
                    picUrl5 += url + ",";
                }
            }
            if (picUrl5 != "") {
                if (imgUrl5.size() > 1) {
                    picUrl5 = picUrl5.substring(0, picUrl5.length() - 1);
                }
                Log.e("picUrl", "picUrl5 :" + picUrl5);
            }
            // Join for row seven from imgUrl6, which is read only in this branch.
            for (int i = 0; i < imgUrl6.size(); i++) {
                String url = imgUrl6.get(i);
                if (imgUrl6.size() == 1) {
                    picUrl6 += url;
                } else {
                    picUrl6 += url + ",";
                }
            }
            if (picUrl6 != "") {
                if (imgUrl6.size() > 1) {
                    picUrl6 = picUrl6.substring(0, picUrl6.length() - 1);
                }
                Log.e("picUrl", "picUrl6 :" + picUrl6);
            }
            // Twenty-one emptiness checks across all seven rows; all empty sends "".
            if (et_pay_sale.getText().toString().isEmpty() && et_sale_start.getText().toString().isEmpty() && et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty() && et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty() && et_sale_stop6.getText().toString().isEmpty()) {
                map.put("mStoreGoods", "");
            } else {
                // Row one complete and rows two to seven empty: a one-element array.
                if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && et_pay_sale1.getText().toString().isEmpty() && et_sale_start1.getText().toString().isEmpty() && et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty() && et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty() && et_sale_stop6.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && et_pay_sale2.getText().toString().isEmpty() && et_sale_start2.getText().toString().isEmpty() && et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty() && et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty() && et_sale_stop6.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && et_pay_sale3.getText().toString().isEmpty() && et_sale_start3.getText().toString().isEmpty() && et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty() && et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty() && et_sale_stop6.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + et_pay_sale2.getText().toString() + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && !et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty() && !et_sale_stop3.getText().toString().isEmpty() && et_pay_sale4.getText().toString().isEmpty() && et_sale_start4.getText().toString().isEmpty() && et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty() && et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty() && et_sale_stop6.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + et_pay_sale2.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + et_pay_sale3.getText().toString() + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && !et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty() && !et_sale_stop3.getText().toString().isEmpty() && !et_pay_sale4.getText().toString().isEmpty() && !et_sale_start4.getText().toString().isEmpty() && !et_sale_stop4.getText().toString().isEmpty() && et_pay_sale5.getText().toString().isEmpty() && et_sale_start5.getText().toString().isEmpty() && et_sale_stop5.getText().toString().isEmpty() && et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty() && et_sale_stop6.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + et_pay_sale2.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + et_pay_sale3.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop4.getText().toString() + "\",\"starttime\":\"" + et_sale_start4.getText().toString() + "\",\"pictrue\":\"" + picUrl4 + "\",\"name\":\"" + et_pay_sale4.getText().toString() + "\"}]");
                } else if (!et_pay_sale.getText().toString().isEmpty() && !et_sale_start.getText().toString().isEmpty() && !et_sale_stop.getText().toString().isEmpty() && !et_pay_sale1.getText().toString().isEmpty() && !et_sale_start1.getText().toString().isEmpty() && !et_sale_stop1.getText().toString().isEmpty() && !et_pay_sale2.getText().toString().isEmpty() && !et_sale_start2.getText().toString().isEmpty() && !et_sale_stop2.getText().toString().isEmpty() && !et_pay_sale3.getText().toString().isEmpty() && !et_sale_start3.getText().toString().isEmpty() && !et_sale_stop3.getText().toString().isEmpty() && !et_pay_sale4.getText().toString().isEmpty() && !et_sale_start4.getText().toString().isEmpty() && !et_sale_stop4.getText().toString().isEmpty() && !et_pay_sale5.getText().toString().isEmpty() && !et_sale_start5.getText().toString().isEmpty() && !et_sale_stop5.getText().toString().isEmpty() && et_pay_sale6.getText().toString().isEmpty() && et_sale_start6.getText().toString().isEmpty() && et_sale_stop6.getText().toString().isEmpty()) {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + et_pay_sale2.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + et_pay_sale3.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop4.getText().toString() + "\",\"starttime\":\"" + et_sale_start4.getText().toString() + "\",\"pictrue\":\"" + picUrl4 + "\",\"name\":\"" + et_pay_sale4.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop5.getText().toString() + "\",\"starttime\":\"" + et_sale_start5.getText().toString() + "\",\"pictrue\":\"" + picUrl5 + "\",\"name\":\"" + et_pay_sale5.getText().toString() + "\"}]");
                } else {
                    map.put("mStoreGoods", "[{\"endtime\":\"" + et_sale_stop.getText().toString() + "\",\"starttime\":\"" + et_sale_start.getText().toString() + "\",\"pictrue\":\"" + picUrl + "\",\"name\":\"" + et_pay_sale.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop1.getText().toString() + "\",\"starttime\":\"" + et_sale_start1.getText().toString() + "\",\"pictrue\":\"" + picUrl1 + "\",\"name\":\"" + et_pay_sale1.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop2.getText().toString() + "\",\"starttime\":\"" + et_sale_start2.getText().toString() + "\",\"pictrue\":\"" + picUrl2 + "\",\"name\":\"" + et_pay_sale2.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop3.getText().toString() + "\",\"starttime\":\"" + et_sale_start3.getText().toString() + "\",\"pictrue\":\"" + picUrl3 + "\",\"name\":\"" + et_pay_sale3.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop4.getText().toString() + "\",\"starttime\":\"" + et_sale_start4.getText().toString() + "\",\"pictrue\":\"" + picUrl4 + "\",\"name\":\"" + et_pay_sale4.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop5.getText().toString() + "\",\"starttime\":\"" + et_sale_start5.getText().toString() + "\",\"pictrue\":\"" + picUrl5 + "\",\"name\":\"" + et_pay_sale5.getText().toString() + "\"},{\"endtime\":\"" + et_sale_stop6.getText().toString() + "\",\"starttime\":\"" + et_sale_start6.getText().toString() + "\",\"pictrue\":\"" + picUrl6 + "\",\"name\":\"" + et_pay_sale6.getText().toString() + "\"}]");
                }
            }
        }
        // Posts the assembled map. The response is handled in the callback, so this method returns
        // before the result is known.
        HttpUtils.post(PaymentActivity.this, "api/store_order/edit", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // The cast requires "code" to be parsed as an Integer. A value of 1 is treated
                    // as success and anything else as a server-side refusal.
                    int i = (int) jsonObject.get("code");
                    if (i == 1) {
                        // Debug log of the raw data value before it is cast below.
                        Log.e("datadata", "data :" + jsonObject.get("data"));
                        Toast.makeText(PaymentActivity.this, "推送成功", Toast.LENGTH_SHORT).show();
                        // On success, "data" is cast to String and saved through
                        // PreferencesUtils.putPushStatus, where other screens can read the new
                        // status.
                        String payStatus = (String) jsonObject.get("data");
                        Log.e("datadata", "payStatus :" + payStatus);
                        PreferencesUtils.putPushStatus(PaymentActivity.this, payStatus);
                        // The activity closes only on code 1. On other codes the user stays on the
                        // form and can edit and retry.
                        PaymentActivity.this.finish();
                    } else {
                        // Shows the server's "mem" text as the reason the push was refused.
                        Toast.makeText(PaymentActivity.this, jsonObject.get("mem").toString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
                // Network or callback failures show a fixed "push failed" toast, and the form is
                // left as it was.
                Toast.makeText(PaymentActivity.this, "推送失败", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The dialog is cancelled here rather than in onSuccess or onError, so one place
                // closes it.
                dialog.cancel();
            }
        });
    }

    /**
     * Looks up the user whose phone is typed in the name field and shows that user's nickname in
     * the phone field. The parsed GetNameData is kept for orderPushRequest, which reads its sid in
     * isMenu mode.
     */
    public void getNameRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(PaymentActivity.this);
        dialog.show();
        try {
            // A null user id is replaced with "" so the form field is never null on this path.
            // getUserId is called a second time for the non-null case.
            if (DBUtils.getUserId() == null) {
                session_id = "";
            } else {
                session_id = DBUtils.getUserId();
            }
            Log.e("version1", "session_id :" + session_id);
        } catch (Exception e1) {
            e1.printStackTrace();
        }
        Map<String, Object> map = new HashMap<>();
        map.put("session_id", session_id);
        // The text of the name field is sent as the phone number to look up.
        map.put("tel", tv_pay_user_name.getText().toString());
        HttpUtils.post(PaymentActivity.this, "api/user/getname", map, new MyCallBack<String>() {
            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    // As in the push callback, "code" must be an Integer, and only 1 updates the
                    // screen.
                    int code = (int) jsonObject.get("code");
                    if (code == 1) {
                        Log.e("getname", "getname :" + jsonObject.get("data"));
                        // JSONUtils maps the "data" string onto GetNameData. The result replaces
                        // any earlier lookup, even when it is null.
                        getNameData = JSONUtils.parseJSON(jsonObject.getString("data"), GetNameData.class);
                        // The label and nickname field are made visible on every code-1 response,
                        // including one whose data maps to null.
                        tv_phone.setVisibility(View.VISIBLE);
                        tv_pay_user_phone.setVisibility(View.VISIBLE);
                        tv_phone.setText("用户昵称：");
                        // With no parsed user, only the hint is cleared. Any text already in the
                        // field stays.
                        if (getNameData == null) {
                            tv_pay_user_phone.setHint("");
                        }else {
                            // Writes the nickname into the editable field. In isMenu mode the push
                            // then sends it as user_name.
                            tv_pay_user_phone.setText(getNameData.getNickname());
                        }
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }

            // Unlike the push request, a failed lookup shows nothing to the user. Only the
            // superclass handling runs.
            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // Closes the dialog opened at the start of this lookup.
                dialog.cancel();
            }
        });
    }

    /**
     * Both lifecycle overrides only call the superclass and add no behaviour.
     */
    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

}
