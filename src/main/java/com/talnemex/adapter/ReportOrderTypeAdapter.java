/*
 * Fills a list with one text row per ReportOrderType, showing each entry's data value, and reuses
 * row views through a ViewHolder kept in the view's tag. Tapping a row while the host activity's
 * report-type panel is visible hides that panel and copies the row's text into the activity's
 * reason field.
 */
package com.talnemex.adapter;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talnemex.R;
import com.talnemex.javabean.ReportOrderType;

import java.util.ArrayList;

public class ReportOrderTypeAdapter extends BaseAdapter {

	private ArrayList<ReportOrderType> reportOrderTypeList = new ArrayList<ReportOrderType>();
	private Activity context;

	public ReportOrderTypeAdapter(Activity context, ArrayList<ReportOrderType> reportOrderTypeList) {
		super();
		this.context = context;
		this.reportOrderTypeList = reportOrderTypeList;
	}

	@Override
	public int getCount() {
		return reportOrderTypeList.size();
	}

	@Override
	public Object getItem(int position) {
		// Returns the position, not the ReportOrderType, so callers that need the element must
		// index the list themselves.
		return position;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup arg2) {
		final ViewHolder holder;
		if (convertView == null) {
			holder = new ViewHolder();
			convertView = LayoutInflater.from(context).inflate(R.layout.item_report_order_type_adapter, null);
			holder.tv_report_order_type = (TextView) convertView.findViewById(R.id.tv_report_order_type);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		ReportOrderType reportData = reportOrderTypeList.get(position);
		holder.tv_report_order_type.setText(reportData.getDatavalue());

		// These lookups search the whole host activity, not the row, so the adapter only works
		// inside an activity whose layout holds both ids; they are repeated on every bind.
		final EditText et_report_reason = (EditText) context.findViewById(R.id.et_report_reason);
		final FrameLayout fl_report_type = (FrameLayout) context.findViewById(R.id.fl_report_type);

		convertView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// The tap is ignored while the panel is hidden, so only the first tap after the
				// panel opens fills the reason field.
				if (fl_report_type.getVisibility() == View.VISIBLE) {
					fl_report_type.setVisibility(View.GONE);
					// The holder is captured per bind and the listener is replaced on each bind,
					// so a recycled row copies its current text, not an earlier one.
					et_report_reason.setText(holder.tv_report_order_type.getText().toString());
				}
			}
		});

		return convertView;
	}

	class ViewHolder {
		private TextView tv_report_order_type;
	}

}
