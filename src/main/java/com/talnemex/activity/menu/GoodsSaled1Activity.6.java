/*
 * Runs three server calls for a sales-order screen: uploading images, fetching a new order number
 * and looking up a customer's store by phone. Each call shows a progress dialog and closes it in
 * onFinished. uploadFileRequest uses guranItem to pick one of seven fileList lists to send, and
 * again when the response arrives to pick the matching imgUrl list for the returned path. The
 * other two calls fill tv_order_num and et_client_name from the parsed "data" field.
 */
package com.talnemex.activity.menu;

import android.app.Dialog;
import android.util.Log;
import android.widget.EditText;
import android.widget.TextView;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.GoodsSaledOrderIdData;
import com.talnemex.javabean.UserStoreInfoData;
import com.talnemex.utils.HttpUtils;
import com.talnemex.utils.JSONUtils;
import com.talnemex.utils.MyCallBack;
import com.talnemex.utils.ProgressDialogUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.http.RequestParams;

public class GoodsSaled1Activity extends BaseActivity {

	/**
	 * Server paths returned by uploads, one list per slot: imgUrl for 18, imgUrl1 for 19, and so
	 * on up to imgUrl6 for 24.
	 */
	public ArrayList<String> imgUrl = new ArrayList<String>();
	public ArrayList<String> imgUrl1 = new ArrayList<String>();
	public ArrayList<String> imgUrl2 = new ArrayList<String>();
	public ArrayList<String> imgUrl3 = new ArrayList<String>();
	public ArrayList<String> imgUrl4 = new ArrayList<String>();
	public ArrayList<String> imgUrl5 = new ArrayList<String>();
	public ArrayList<String> imgUrl6 = new ArrayList<String>();

	/**
	 * Files waiting to upload, paired with the imgUrl lists: fileList for 18 through fileList6 for
	 * 24. A whole list goes out in one request.
	 */
	public List<File> fileList = new ArrayList<File>();//上传文件
	public List<File> fileList1 = new ArrayList<File>();//上传文件1
	public List<File> fileList2 = new ArrayList<File>();//上传文件2
	public List<File> fileList3 = new ArrayList<File>();//上传文件3
	public List<File> fileList4 = new ArrayList<File>();//上传文件4
	public List<File> fileList5 = new ArrayList<File>();//上传文件5
	public List<File> fileList6 = new ArrayList<File>();//上传文件6

	// 18..24 select which fileList/imgUrl pair the current upload belongs to
	private int guranItem;
	/**
	 * 文件上传接口
	 */
	public void uploadFileRequest() {
		// The dialog is declared final so the callback can cancel it once the request ends.
		final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
		dialog.show();
		RequestParams params = new RequestParams("http://api.example//upload.do");
		// If guranItem is outside 18..24, no list matches and the request is still sent, with no
		// file parameters.
		if (guranItem==18) {
			for (int i = 0; i < fileList.size(); i++) {
				// Each file becomes its own part under the same "file" name, so three files in the
				// list give three "file" parts.
				params.addParameter("file", fileList.get(i));
			}
		}else if (guranItem==19) {
			for (int i = 0; i < fileList1.size(); i++) {
				params.addParameter("file", fileList1.get(i));
			}
		}else if (guranItem==20) {
			for (int i = 0; i < fileList2.size(); i++) {
				params.addParameter("file", fileList2.get(i));
			}
		}else if (guranItem==21) {
			for (int i = 0; i < fileList3.size(); i++) {
				params.addParameter("file", fileList3.get(i));
			}
		}else if (guranItem==22) {
			for (int i = 0; i < fileList4.size(); i++) {
				params.addParameter("file", fileList4.get(i));
			}
		}else if (guranItem==23) {
			for (int i = 0; i < fileList5.size(); i++) {
				params.addParameter("file", fileList5.get(i));
			}
		}else if (guranItem==24) {
			for (int i = 0; i < fileList6.size(); i++) {
				params.addParameter("file", fileList6.get(i));
			}
		}
		HttpUtils.upLoadFile(params,
				new MyCallBack<JSONObject>() {

					@Override
					public void onSuccess(JSONObject result) {
						super.onSuccess(result);
						try {
							// Only code 1 is handled here. Any other code is dropped without a
							// toast, unlike the other two requests.
							if (((int) result.get("code")) == 1) {
								// guranItem is read again when the response arrives, so it must
								// not change while an upload is pending, or the path lands in
								// another slot's list.
								if (guranItem==18) {
									// "data" is cast to a single String, so each successful
									// request adds exactly one path, however many files were sent.
									String imgPath = (String) result.get("data");
									imgUrl.add(imgPath);
								}	else if (guranItem==19) {
									String imgPath = (String) result.get("data");
									imgUrl1.add(imgPath);
								}else if (guranItem==20) {
									String imgPath = (String) result.get("data");
									imgUrl2.add(imgPath);
								}else if (guranItem==21) {
									String imgPath = (String) result.get("data");
									imgUrl3.add(imgPath);
								}else if (guranItem==22) {
									String imgPath = (String) result.get("data");
									imgUrl4.add(imgPath);
								}else if (guranItem==23) {
									String imgPath = (String) result.get("data");
									imgUrl5.add(imgPath);
								}else if (guranItem==24) {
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
						// Cancelling here rather than in onSuccess lets the dialog close after an
						// error too.
						dialog.cancel();
					}

				});
	}
	
	/**
	 * 获取销售单号接口
	 */
	public void GetGoodsSaledRequest() {
		final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
		dialog.show();
		Map<String, String> map = new HashMap<String, String>();
		// No query parameters are sent; the server issues the order id by itself.
		HttpUtils.get(this,"/shop/purchase/get/order_id",
				map, new MyCallBack<JSONObject>() {

					@Override
					public void onSuccess(JSONObject result) {
						super.onSuccess(result);
						try {
							if (((int) result.get("code")) == 1) {
								// "data" holds JSON text inside a string, so it is parsed a second
								// time into GoodsSaledOrderIdData.
								GoodsSaledOrderIdData goodsSaledOrderIdData = JSONUtils.parseJSON((String)result.get("data"), GoodsSaledOrderIdData.class);
								tv_order_num.setText(goodsSaledOrderIdData.getOrder_id());
							} else {
								// On a failure code the server's "mem" text is shown to the user.
								showToast(result.get("mem").toString());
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
	
	/**
	 * 获取客户信息接口
	 */
	public void GetStoreInfoRequest() {
		final Dialog dialog = ProgressDialogUtil.ProgressDialog(this);
		dialog.show();
		Map<String, Object> map = new HashMap<String, Object>();
		// The phone number is sent exactly as typed, with no trimming or check; an empty field
		// sends an empty "tel".
		map.put("tel", et_user_tel.getText().toString());
		HttpUtils.post(this,"api/store/user_tel",
				map, new MyCallBack<String>() {

					@Override
					public void onSuccess(String result) {
						super.onSuccess(result);
						try {
							// This callback receives raw text, so the JSON is parsed here.
							// Malformed text ends in the JSONException catch.
							JSONObject jsonObject = new JSONObject(result);
							if (((int)jsonObject.get("code")) == 1) {
								Log.e("GetStoreInfoRequest", "GetStoreInfoRequest :"+jsonObject.get("data"));
								// The field is overwritten on every code-1 reply, even when
								// parsing yields null. A failed lookup therefore clears the
								// earlier store.
								userStoreInfoData = JSONUtils.parseJSON((String)jsonObject.get("data"),UserStoreInfoData.class);
								if (userStoreInfoData!=null) {
									et_client_name.setText(userStoreInfoData.getStorename());
								}else {
									showToast("用户还没开店");
								}
								
							} else {
								showToast(jsonObject.get("mem").toString());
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

	/**
	 * Holds the store found by the latest successful phone lookup, or null if that lookup found
	 * none.
	 */
	private UserStoreInfoData userStoreInfoData;
	private EditText et_client_name;
	private EditText et_user_tel;
	private TextView tv_order_num;
}
