/*
 * Shows the details of one wallet transaction that an earlier screen passes in through the
 * launching Intent. onCreate binds the views, fills them from the Intent extras and then registers
 * the back button, in that order, because the fill and listener steps use the views found first.
 * The string extra "type" picks one of six branches; each branch reads its own serializable record
 * under its own extra key and makes one of two layout containers visible. Where a money value and
 * a fee are combined, they are summed and rounded to two decimal places before display. The only
 * interaction is the title back area, which closes the screen.
 */
package com.talnemex.activity.menu.userwallet;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.base.BaseActivity;
import com.talnemex.javabean.BackDrawalData;
import com.talnemex.javabean.ProfitData;
import com.talnemex.javabean.ServiceDetailData;
import com.talnemex.javabean.TopupDetailData;
import com.talnemex.javabean.TransfreData;
import com.talnemex.javabean.WithDrawalData;
import com.talnemex.utils.ConstantsUtils;

import java.math.BigDecimal;

public class TransactionDetailActivity extends BaseActivity
{

	private RelativeLayout title_back_rl;
	private TextView title_name_tv;
	private TextView tv_pay_type,tv_pay_status,tv_pay_time,tv_pay_fangshi,tv_pay_order,tv_pay_money,tv_topup_money;
	/**
	 * Two alternative containers: rl_pay_topup holds a single amount (top-up, withdrawal, refund)
	 * and rl_pay_withdrawal holds amount, fee and total (service payment, transfer, earnings
	 * cash-out); every branch of initData shows one and hides the other.
	 */
	private RelativeLayout rl_pay_topup,rl_pay_withdrawal;
	private TextView tv_pay_withdrawal_service,tv_pay_withdrawal_name;
	private TextView tv_pay_withdrawal_curstatus,tv_pay_withdrawal_time,tv_pay_withdrawal_fangshi,tv_pay_withdrawal_orderno;
	/**
	 * Transaction kind read from the "type" extra and matched by exact string equality against six
	 * display labels; a value matching none of them runs no branch, so all views keep their layout
	 * defaults apart from the title.
	 */
	private String type;
	private TextView tv_pay_withdrawal_money;
	private TextView tv_jiaoyi_withdrawal_name;
	private TextView tv_jiaoyi_withdrawal_status;
	private TextView tv_jiaoyi_withdrawal_fs;
	private TextView tv_jiaoyi_withdrawal_fangshi;
	/**
	 * Label beside the payment method in the single-amount container; its text is switched per
	 * branch.
	 */
	private TextView tv_jiaoyi_fangshi;
	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);

		// The layout must be set before initUI, since every findViewById there resolves against
		// it.
		setContentView(R.layout.activity_transaction_detail);
		initUI();
		initData();
		setListener();

	}
	@Override
	public void initUI()
	{
		super.initUI();
		// Each cast assumes the layout declares that id with that widget type; a mismatch throws
		// ClassCastException at startup.
		title_back_rl=(RelativeLayout) findViewById(R.id.title_back_rl);
		rl_pay_topup=(RelativeLayout) findViewById(R.id.rl_pay_topup);
		rl_pay_withdrawal=(RelativeLayout) findViewById(R.id.rl_pay_withdrawal);
		title_name_tv=(TextView) findViewById(R.id.title_name_tv);
		tv_topup_money=(TextView) findViewById(R.id.tv_topup_money);
		tv_pay_type=(TextView) findViewById(R.id.tv_pay_type);
		tv_pay_status=(TextView) findViewById(R.id.tv_pay_status);
		tv_pay_time=(TextView) findViewById(R.id.tv_pay_time);
		tv_pay_fangshi=(TextView) findViewById(R.id.tv_pay_fangshi);
		tv_pay_order=(TextView) findViewById(R.id.tv_pay_order);
		tv_jiaoyi_fangshi=(TextView) findViewById(R.id.tv_jiaoyi_fangshi);
		tv_jiaoyi_withdrawal_fangshi=(TextView) findViewById(R.id.tv_jiaoyi_withdrawal_fangshi);
		tv_jiaoyi_withdrawal_fs=(TextView) findViewById(R.id.tv_jiaoyi_withdrawal_fs);
		tv_pay_money=(TextView) findViewById(R.id.tv_pay_money);
		tv_pay_withdrawal_money=(TextView) findViewById(R.id.tv_pay_withdrawal_money);
		tv_pay_withdrawal_service=(TextView) findViewById(R.id.tv_pay_withdrawal_service);
		tv_pay_withdrawal_name=(TextView) findViewById(R.id.tv_pay_withdrawal_name);
		tv_pay_withdrawal_curstatus=(TextView) findViewById(R.id.tv_pay_withdrawal_curstatus);
		tv_pay_withdrawal_time=(TextView) findViewById(R.id.tv_pay_withdrawal_time);
		tv_pay_withdrawal_fangshi=(TextView) findViewById(R.id.tv_pay_withdrawal_fangshi);
		tv_pay_withdrawal_orderno=(TextView) findViewById(R.id.tv_pay_withdrawal_orderno);
		
		tv_jiaoyi_withdrawal_name=(TextView) findViewById(R.id.tv_jiaoyi_withdrawal_name);
		tv_jiaoyi_withdrawal_status=(TextView) findViewById(R.id.tv_jiaoyi_withdrawal_status);
	}
	
	@Override
	public void initData()
	{
		super.initData();
		
		// The title reads "transaction details" for every transaction type.
		title_name_tv.setText("交易详情");
		
		
		Intent intent=getIntent();
		//根据传递过来的type来判断交易类型
		type=intent.getStringExtra("type");
		if (type.equals("充值"))
		{
			tv_jiaoyi_fangshi.setText("交易方式");
			// Top-up branch: the record is expected under the "topupDetailData" key, and the
			// single-amount container shows its pay_money.
			TopupDetailData topupDetailData=(TopupDetailData) intent.getSerializableExtra("topupDetailData");
			rl_pay_withdrawal.setVisibility(View.GONE);
			rl_pay_topup.setVisibility(View.VISIBLE);
			tv_topup_money.setText(topupDetailData.getPay_money());
			// Only pay_type "Topup" sets a type label; any other value leaves tv_pay_type with its
			// layout text.
			if (topupDetailData.getPay_type().equals("Topup"))
			{
				tv_pay_type.setText("账号充值");
			}
			// Status codes 0, 1 and 2 map to unpaid, successful and expired; any other code leaves
			// the status text unchanged.
			if (topupDetailData.getPay_status().equals("0"))
			{
				tv_pay_status.setText("交易前未付款");
				
			}else if (topupDetailData.getPay_status().equals("1"))
			{
				tv_pay_status.setText("交易成功");
				
			}else if (topupDetailData.getPay_status().equals("2"))
			{
				tv_pay_status.setText("交易失效");
			}
			// Merchant type maps to UnionPay, WeChat Pay or Alipay; unlike the service and
			// transfer branches there is no BALANCE case here.
			if (topupDetailData.getMch_type().equals("UNIONPAY"))
			{
				tv_pay_fangshi.setText("银联支付");
			}else if (topupDetailData.getMch_type().equals("WXPAY"))
			{
				tv_pay_fangshi.setText("微信支付");
			}else if (topupDetailData.getMch_type().equals("ALIPAY"))
			{
				tv_pay_fangshi.setText("支付宝支付");
			}
			tv_pay_time.setText(ConstantsUtils.getStrTimeHour(topupDetailData.getPay_time()));
			tv_pay_order.setText(topupDetailData.getOut_trade_no());
		}else if (type.equals("提现"))
		{
			tv_jiaoyi_fangshi.setText("提现");
			// Withdrawal branch: reuses the single-amount container, but the amount comes from
			// Rmoney and the order number from order_no.
			WithDrawalData withDrawalData=(WithDrawalData) intent.getSerializableExtra("withDrawalData");
			
			rl_pay_withdrawal.setVisibility(View.GONE);
			rl_pay_topup.setVisibility(View.VISIBLE);
			tv_topup_money.setText(withDrawalData.getRmoney());
			tv_pay_time.setText(ConstantsUtils.getStrTimeHour(withDrawalData.getAdd_time()));
			tv_pay_order.setText(withDrawalData.getOrder_no());
			
			// The bank name is the part of bank_type before the first "-", and the card number is
			// cut to its last four characters, so bank_type must contain "-" and bankno must have
			// at least four characters or substring throws. Example: "BankA-debit" and
			// "6222000011112222" give "BankA(2222)".
			String bank_type=withDrawalData.getBank_type();
			    bank_type=bank_type.substring(0, bank_type.indexOf("-"));
			    
			    String bankno=withDrawalData.getBankno();
			    bankno=bankno.substring(bankno.length()-4, bankno.length());
			    
			tv_pay_fangshi.setText(bank_type+"("+bankno+")");
			
			if (withDrawalData.getPay_type().equals("withdraw"))
			{
				tv_pay_type.setText("提现");
			}
			// Audit codes 0 to 4 map to not audited, approved, rejected, remitted and remittance
			// failed; other codes leave the text unchanged.
			if (withDrawalData.getAudit_status().equals("0"))
			{
				tv_pay_status.setText("未审核");
				
			}else if (withDrawalData.getAudit_status().equals("1"))
			{
				tv_pay_status.setText("审核通过");
				
			}else if (withDrawalData.getAudit_status().equals("2"))
			{
				tv_pay_status.setText("审核不通过");
				
			}else if (withDrawalData.getAudit_status().equals("3"))
			{
				tv_pay_status.setText("已汇款");
				
			}else if (withDrawalData.getAudit_status().equals("4"))
			{
				tv_pay_status.setText("汇款失败");
				
			}
			
		}else if (type.equals("服务单收款"))
		{
			
			// Service-payment branch: uses the amount, fee and total container; for purchase
			// orders the payPeople extra decides which side of the order is shown, so it must be
			// present whenever orderType is "purchase".
			ServiceDetailData serviceDetailData=(ServiceDetailData) intent.getSerializableExtra("serviceDetailData");
            String payPeople = intent.getStringExtra("payPeople");
            Log.e("serviceDetailData", "serviceDetailData :" + serviceDetailData.toString());
			
			rl_pay_withdrawal.setVisibility(View.VISIBLE);
			rl_pay_topup.setVisibility(View.GONE);
			
			if (serviceDetailData.getOrderType().equals("purchase")) {
				if (payPeople.equals("seller")){
					tv_pay_money.setText(serviceDetailData.getPay_money());
					tv_pay_withdrawal_service.setText(serviceDetailData.getPay_fee());
                    BigDecimal b;
                    // A null money or fee counts as zero, while non-null values must parse as
                    // doubles or NumberFormatException ends onCreate. Example: money "20" and fee
                    // "0.125" sum to 20.125, which rounds half up to 20.13.
                    if (serviceDetailData.getPay_money() == null && serviceDetailData.getPay_fee() == null)
                    {
                        b = new BigDecimal(0);
                    } else if (serviceDetailData.getPay_money() == null) {
                        b = new BigDecimal(0 + Double.parseDouble(serviceDetailData.getPay_fee()));
                    } else if (serviceDetailData.getPay_fee() == null) {
                        b = new BigDecimal(Double.parseDouble(serviceDetailData.getPay_money()) + 0);
                    } else {
                        b = new BigDecimal(Double.parseDouble(serviceDetailData.getPay_money()) + Double.parseDouble(serviceDetailData.getPay_fee()));
                    }
					// 四舍五入，保留两位小数
					double realMoney=b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
					// The rounded value is turned back into a double before printing, so trailing
					// zeros drop: 20 plus 0.1 shows "20.1", not "20.10".
					tv_pay_withdrawal_money.setText(""+realMoney);
					tv_pay_withdrawal_name.setText(serviceDetailData.getNickname()+"-采购订单");
					tv_pay_withdrawal_orderno.setText(serviceDetailData.getOut_trade_no());
				}else {
					// For any payPeople other than "seller", the name and status labels and the
					// total and fee views are hidden; the single money view then shows the rounded
					// money-plus-fee total, and the name line uses the seller name instead of the
					// nickname.
					tv_jiaoyi_withdrawal_name.setVisibility(View.GONE);
					tv_jiaoyi_withdrawal_status.setVisibility(View.GONE);
					tv_pay_withdrawal_money.setVisibility(View.GONE);
					tv_pay_withdrawal_service.setVisibility(View.GONE);

					// In this branch a null amount or fee counts as zero. Example: 12.5 + 0.375 =
					// 12.875, which rounds half up to 12.88.
					BigDecimal b = new BigDecimal(Double.parseDouble(serviceDetailData.getPay_money() == null ? "0" : serviceDetailData.getPay_money()) + Double.parseDouble(serviceDetailData.getPay_fee() == null ? "0" : serviceDetailData.getPay_fee()));
					// 四舍五入，保留两位小数
					double realMoney=b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
					tv_pay_money.setText("" + realMoney);
					tv_pay_withdrawal_name.setText(serviceDetailData.getSellerName()+"-采购订单");
					tv_pay_withdrawal_orderno.setText(serviceDetailData.getOut_trade_no());
				}
			}else {
				// Non-purchase service orders show money, fee and the rounded total; the name line
				// is filled only when pay_type is "Service".
				tv_pay_money.setText(serviceDetailData.getPay_money());
				tv_pay_withdrawal_service.setText(serviceDetailData.getPay_fee());
				tv_pay_withdrawal_orderno.setText(serviceDetailData.getOut_trade_no());
				BigDecimal b;
				if (serviceDetailData.getPay_money() == null && serviceDetailData.getPay_fee() == null)
				{
					b = new BigDecimal(0);
				} else if (serviceDetailData.getPay_money() == null) {
					 b = new BigDecimal(0 + Double.parseDouble(serviceDetailData.getPay_fee()));
				} else if (serviceDetailData.getPay_fee() == null) {
					 b = new BigDecimal(Double.parseDouble(serviceDetailData.getPay_money()) + 0);
				} else {
					b = new BigDecimal(Double.parseDouble(serviceDetailData.getPay_money()) + Double.parseDouble(serviceDetailData.getPay_fee()));
				}
				// 四舍五入，保留两位小数
				double realMoney=b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
				tv_pay_withdrawal_money.setText(""+realMoney);
				if (serviceDetailData.getPay_type().equals("Service"))
				{
					tv_pay_withdrawal_name.setText(serviceDetailData.getNickname()+"-服务单收款");
				}
			}

			// Time, status and channel below apply to every service-payment case; the status codes
			// match the top-up branch, and the channel list adds BALANCE as balance payment.
			tv_pay_withdrawal_time.setText(ConstantsUtils.getStrTimeHour(serviceDetailData.getPay_time()));

			if (serviceDetailData.getPay_status().equals("0"))
			{
				tv_pay_withdrawal_curstatus.setText("交易前未付款");
				
			}else if (serviceDetailData.getPay_status().equals("1"))
			{
				tv_pay_withdrawal_curstatus.setText("交易成功");
				
			}else if (serviceDetailData.getPay_status().equals("2"))
			{
				tv_pay_withdrawal_curstatus.setText("交易失效");
			}
			if (serviceDetailData.getMch_type().equals("UNIONPAY"))
			{
				tv_pay_withdrawal_fangshi.setText("银联支付");
			}else if (serviceDetailData.getMch_type().equals("WXPAY"))
			{
				tv_pay_withdrawal_fangshi.setText("微信支付");
			}else if (serviceDetailData.getMch_type().equals("ALIPAY"))
			{
				tv_pay_withdrawal_fangshi.setText("支付宝支付");
			}else if (serviceDetailData.getMch_type().equals("BALANCE"))
			{
				tv_pay_withdrawal_fangshi.setText("余额支付");
			}
		}else if (type.equals("退款"))
		{
			// Refund branch: the single-amount container shows pay_money, time and order number,
			// and the payment method text is cleared to empty.
			BackDrawalData backDrawalData=(BackDrawalData) intent.getSerializableExtra("backDrawalData");
			tv_jiaoyi_fangshi.setText("提现");
			rl_pay_withdrawal.setVisibility(View.GONE);
			rl_pay_topup.setVisibility(View.VISIBLE);
			tv_topup_money.setText(backDrawalData.getPay_money());
			tv_pay_time.setText(ConstantsUtils.getStrTimeHour(backDrawalData.getPay_time()));
			tv_pay_order.setText(backDrawalData.getOut_trade_no());
			tv_pay_fangshi.setText("");
			// Only pay_type "Backspace" sets the refund label; other values leave the type text
			// unchanged.
			if (backDrawalData.getPay_type().equals("Backspace"))
			{
				tv_pay_type.setText("退款");
			}
			
		}else if (type.equals("转账"))
		{
			// Transfer branch: same money, fee and rounded-total handling as non-purchase service
			// orders, with the same null-as-zero rule.
			TransfreData transfreData=(TransfreData) intent.getSerializableExtra("transfreData");
			
			rl_pay_withdrawal.setVisibility(View.VISIBLE);
			rl_pay_topup.setVisibility(View.GONE);
			tv_pay_money.setText(transfreData.getPay_money());
			tv_pay_withdrawal_service.setText(transfreData.getPay_fee());
			tv_pay_withdrawal_time.setText(ConstantsUtils.getStrTimeHour(transfreData.getPay_time()));
			tv_pay_withdrawal_orderno.setText(transfreData.getOut_trade_no());
			BigDecimal b;
		    if (transfreData.getPay_money() == null && transfreData.getPay_fee() == null)
            {
                b = new BigDecimal(0);
            } else if (transfreData.getPay_money() == null) {
                b = new BigDecimal(0 + Double.parseDouble(transfreData.getPay_fee()));
            } else if (transfreData.getPay_fee() == null) {
                b = new BigDecimal(Double.parseDouble(transfreData.getPay_money()) + 0);
            } else {
                b = new BigDecimal(Double.parseDouble(transfreData.getPay_money()) + Double.parseDouble(transfreData.getPay_fee()));
            }
			// 四舍五入，保留两位小数
			double realMoney=b.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
			tv_pay_withdrawal_money.setText(""+realMoney);
			// The name line gets the "collection transfer" suffix only when pay_type is
			// "TRANSFER".
			if (transfreData.getPay_type().equals("TRANSFER"))
			{
				tv_pay_withdrawal_name.setText(transfreData.getNickname()+"-收款转账");
			}
			
			if (transfreData.getPay_status().equals("0"))
			{
				tv_pay_withdrawal_curstatus.setText("交易前未付款");
				
			}else if (transfreData.getPay_status().equals("1"))
			{
				tv_pay_withdrawal_curstatus.setText("交易成功");
				
			}else if (transfreData.getPay_status().equals("2"))
			{
				tv_pay_withdrawal_curstatus.setText("交易失效");
				
			}
			if (transfreData.getMch_type().equals("UNIONPAY"))
			{
				tv_pay_withdrawal_fangshi.setText("银联支付");
			}else if (transfreData.getMch_type().equals("WXPAY"))
			{
				tv_pay_withdrawal_fangshi.setText("微信支付");
			}else if (transfreData.getMch_type().equals("ALIPAY"))
			{
				tv_pay_withdrawal_fangshi.setText("支付宝支付");
			}else if (transfreData.getMch_type().equals("BALANCE"))
			{
				tv_pay_withdrawal_fangshi.setText("余额支付");
			}
		}else if (type.equals("分销收益兑现"))
		{
			// Earnings cash-out branch: the status, fee and payment-method rows are hidden, and
			// both the money and total views show pay_money unchanged, without summing or
			// rounding; content fills the name line.
			ProfitData profitData=(ProfitData) intent.getSerializableExtra("profitData");
			rl_pay_withdrawal.setVisibility(View.VISIBLE);
			rl_pay_topup.setVisibility(View.GONE);
			
			tv_jiaoyi_withdrawal_status.setVisibility(View.GONE);
			tv_pay_withdrawal_service.setVisibility(View.GONE);
			tv_jiaoyi_withdrawal_fangshi.setVisibility(View.GONE);
			tv_pay_withdrawal_curstatus.setVisibility(View.GONE);
			tv_jiaoyi_withdrawal_fs.setVisibility(View.GONE);
			tv_pay_withdrawal_fangshi.setVisibility(View.GONE);
			tv_pay_money.setText(profitData.getPay_money());
			tv_pay_withdrawal_money.setText(profitData.getPay_money());
			tv_pay_withdrawal_name.setText(profitData.getContent());
			tv_pay_withdrawal_orderno.setText(profitData.getOut_trade_no());
			
			tv_pay_withdrawal_time.setText(ConstantsUtils.getStrTimeHour(profitData.getPay_time()));
			
		}
	}
	
	@Override
	public void setListener()
	{
		super.setListener();
		// The activity itself is the click listener, so clicks on the back area reach onClick
		// below.
		title_back_rl.setOnClickListener(this);
	}
	
	@Override
	public void onClick(View v)
	{
		super.onClick(v);
		
		// Only the back area is handled here; it closes this screen and returns to the one that
		// launched it, and other ids fall through untouched.
		switch (v.getId())
		{
		case R.id.title_back_rl:
			finish();
			break;
		default:
			break;
		}
	}
}
