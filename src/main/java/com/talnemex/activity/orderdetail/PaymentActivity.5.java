/*
 * Uploads the image files of one of seven slots and saves the path the server returns into that
 * slot's list, and separately asks the server for a new store order number and shows it. Both
 * requests show a progress dialog before they are sent and cancel it in onFinished, so the dialog
 * closes after success and after error. guranItem is read twice in the upload, once when building
 * the request and again in the callback, so changing it while a request is pending would store the
 * path in a different slot's list.
 */
package com.talnemex.activity.orderdetail;

import android.app.Dialog;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;
import com.talnemex.javabean.StoreAddData;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.PreferencesUtils;
import com.talnemex.utils.ProgressDialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class PaymentActivity extends AppCompatActivity implements View.OnClickListener {

    private TextView tv_pay_order_num;
    private TextView tv_user;
    /**
     * Selects the slot for uploadFileRequest: 18 pairs fileList with imgUrl, 19 pairs fileList1
     * with imgUrl1, and so on up to 24 with fileList6 and imgUrl6. Any other value still sends the
     * request, but with no files, and stores nothing on success.
     */
    private int guranItem;
    /**
     * Files waiting for upload in slot 18; fileList1 to fileList6 serve slots 19 to 24 the same
     * way, and being public they are filled from outside these methods.
     */
    public List<File> fileList = new ArrayList<>();
    public List<File> fileList1 = new ArrayList<>();
    public List<File> fileList2 = new ArrayList<>();
    public List<File> fileList3 = new ArrayList<>();
    public List<File> fileList4 = new ArrayList<>();
    public List<File> fileList5 = new ArrayList<>();
    public List<File> fileList6 = new ArrayList<>();
    /**
     * Paths returned by the server for slot 18, one entry per successful upload call rather than
     * one per file sent.
     */
    public ArrayList<String> imgUrl = new ArrayList<>();
    public ArrayList<String> imgUrl1 = new ArrayList<>();
    public ArrayList<String> imgUrl2 = new ArrayList<>();
    public ArrayList<String> imgUrl3 = new ArrayList<>();
    public ArrayList<String> imgUrl4 = new ArrayList<>();
    public ArrayList<String> imgUrl5 = new ArrayList<>();
    public ArrayList<String> imgUrl6 = new ArrayList<>();


    //上传文件到服务器
    public void uploadFileRequest() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(PaymentActivity.this);
        dialog.show();
        RequestParams requestParams = new RequestParams("http://api.example//upload.do");
        // Each file of the chosen list is added under the same parameter name "file", so a list of
        // three files sends three "file" parts in one request, and an empty list sends none.
        if (guranItem == 18) {
            for (int i = 0; i < fileList.size(); i++) {
                requestParams.addParameter("file", fileList.get(i));
            }
        } else if (guranItem == 19) {
            for (int i = 0; i < fileList1.size(); i++) {
                requestParams.addParameter("file", fileList1.get(i));
            }
        } else if (guranItem == 20) {
            for (int i = 0; i < fileList2.size(); i++) {
                requestParams.addParameter("file", fileList2.get(i));
            }
        } else if (guranItem == 21) {
            for (int i = 0; i < fileList3.size(); i++) {
                requestParams.addParameter("file", fileList3.get(i));
            }
        } else if (guranItem == 22) {
            for (int i = 0; i < fileList4.size(); i++) {
                requestParams.addParameter("file", fileList4.get(i));
            }
        } else if (guranItem == 23) {
            for (int i = 0; i < fileList5.size(); i++) {
                requestParams.addParameter("file", fileList5.get(i));
            }
        } else if (guranItem == 24) {
            for (int i = 0; i < fileList6.size(); i++) {
                requestParams.addParameter("file", fileList6.get(i));
            }
        }
        HttpUtils.upLoadFile(requestParams, new MyCallBack<JSONObject>() {
            @Override
            public void onSuccess(JSONObject result) {
                super.onSuccess(result);
                try {
                    // Only code 1 stores anything; "data" is read as a single string, so one path
                    // is appended per response however many files went up.
                    if ((int) result.get("code") == 1) {
                        if (guranItem == 18) {
                            String imgPath = (String) result.get("data");
                            imgUrl.add(imgPath);
                        } else if (guranItem == 19) {
                            String imgPath = (String) result.get("data");
                            imgUrl1.add(imgPath);
                        } else if (guranItem == 20) {
                            String imgPath = (String) result.get("data");
                            imgUrl2.add(imgPath);
                        } else if (guranItem == 21) {
                            String imgPath = (String) result.get("data");
                            imgUrl3.add(imgPath);
                        } else if (guranItem == 22) {
                            String imgPath = (String) result.get("data");
                            imgUrl4.add(imgPath);
                        } else if (guranItem == 23) {
                            String imgPath = (String) result.get("data");
                            imgUrl5.add(imgPath);
                        } else if (guranItem == 24) {
                            String imgPath = (String) result.get("data");
                            imgUrl6.add(imgPath);
                        }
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
                // Cancelling here rather than in onSuccess also closes the dialog when the request
                // fails.
                dialog.cancel();
            }
        });
    }

    //门店订单添加 单号
    private void getStoreAdd() {
        final Dialog dialog = ProgressDialogUtil.ProgressDialog(PaymentActivity.this);
        dialog.show();
        Map<String, Object> params = new HashMap();
        // The store id saved in preferences identifies which store the new order belongs to.
        params.put("store_id", PreferencesUtils.getStoreId(this));
        HttpUtils.post(this, "api/store_order/add", params, new MyCallBack<String>() {

            @Override
            public void onSuccess(String result) {
                super.onSuccess(result);
                try {
                    JSONObject jsonObject = new JSONObject(result);
                    int code = (int) jsonObject.get("code");
                    // On code 1 the "data" object is parsed into StoreAddData and its order number
                    // is shown; any other code shows the server's "mem" text as a toast instead.
                    if (code == 1) {
                        StoreAddData data = JSONUtils.parseJSON(jsonObject.get("data").toString(),StoreAddData.class);
                        tv_user.setText("手机号码：");
                        tv_pay_order_num.setText(data.getOrderno());
                    } else {
                        Toast.makeText(PaymentActivity.this, jsonObject.get("mem").toString(), Toast.LENGTH_SHORT).show();
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                    // A malformed reply, or one missing code or data, ends here with a toast
                    // saying the order number could not be fetched.
                    Toast.makeText(PaymentActivity.this, "获取单号失败", Toast.LENGTH_SHORT).show();
                }
            }

            @Override
            public void onError(Throwable ex, boolean isOnCallback) {
                super.onError(ex, isOnCallback);
            }

            @Override
            public void onFinished() {
                super.onFinished();
                // The dialog is closed here whichever way the request ended.
                dialog.cancel();
            }
        });
    }

}
