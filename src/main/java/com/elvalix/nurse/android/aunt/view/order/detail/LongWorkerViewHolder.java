/*
 * Builds the order detail card for one order type and fills it from an OrderDetailResModel. The
 * constructor inflates the layout and has ButterKnife attach its views to the annotated fields.
 * bind(data) then copies the type, status, number, times, client, house details, price and special
 * needs into those views, and fills the cancel section only for status 4. getView hands the
 * inflated root to whoever places it on screen. The constructor must finish before bind, since the
 * fields stay null until ButterKnife.bind returns.
 */
package com.elvalix.nurse.android.aunt.view.order.detail;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.elvalix.nurse.android.aunt.R;
import com.elvalix.nurse.android.aunt.model.OrderDetailResModel;
import com.elvalix.nurse.android.aunt.util.OrderDisplayUtils;
import com.elvalix.nurse.android.aunt.util.StringUtil;

import org.joda.time.DateTime;

public class LongWorkerViewHolder extends OrderDetailViewHolder {
    /**
     * Inflated once in the constructor and returned unchanged by getView; the view fields are
     * found inside it.
     */
    private View rootView;

    @Bind(R.id.view_order_detail_long_worker_typeIV)
    ImageView typeIV;
    @Bind(R.id.view_order_detail_long_worker_typeTV)
    TextView typeTV;
    @Bind(R.id.view_order_detail_long_worker_stateTV)
    TextView stateTV;
    @Bind(R.id.view_order_detail_long_worker_numTV)
    TextView numTV;
    @Bind(R.id.view_order_detail_long_worker_orderTimeTV)
    TextView orderTimeTV;
    @Bind(R.id.view_order_detail_long_worker_serviceTimeTV)
    TextView serviceTimeTV;
    @Bind(R.id.view_order_detail_long_worker_clientNameTV)
    TextView clientNameTV;
    @Bind(R.id.view_order_detail_long_worker_phoneTV)
    TextView phoneTV;
    @Bind(R.id.view_order_detail_long_worker_addressTV)
    TextView addressTV;
    @Bind(R.id.view_order_detail_long_worker_areaTV)
    TextView areaTV;
    @Bind(R.id.view_order_detail_long_worker_serviceContentTV)
    TextView serviceContentTV;
    @Bind(R.id.view_order_detail_long_worker_petsTV)
    TextView petsTV;
    @Bind(R.id.view_order_detail_long_worker_priceTV)
    TextView priceTV;
    @Bind(R.id.view_order_detail_long_worker_specialClaimTV)
    TextView specialClaimTV;
    @Bind(R.id.view_order_detail_long_worker_cancelTimeTV)
    TextView cancelTimeTV;
    @Bind(R.id.view_order_detail_long_worker_cancelObjectTV)
    TextView cancleObjectTV;
    @Bind(R.id.view_order_detail_long_worker_cancelReasonTV)
    TextView cancelReasonTV;
    /**
     * Wraps the three cancel views; bind only ever sets it to VISIBLE, so for other statuses it
     * keeps the visibility given by the layout file.
     */
    @Bind(R.id.view_order_detail_long_worker_cancelLayout)
    LinearLayout cancelLayout;

    /**
     * Inflates with attachToRoot false, so parent supplies only layout parameters and the caller
     * must add getView() to a container itself. Binding has to follow inflation because it
     * searches rootView's subtree.
     */
    public LongWorkerViewHolder(ViewGroup parent) {
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_order_detail_long_worker, parent, false);
        ButterKnife.bind(this, rootView);
    }

    /**
     * A null data leaves every view untouched. Otherwise orders, orderMember and orderBusiness are
     * dereferenced without checks, so all three must be non-null, and orderCancle must also be
     * non-null when ordersStatus is 4.
     */
    @Override
    public void bind(OrderDetailResModel data) {
        if (data != null) {
            typeIV.setImageResource(OrderDisplayUtils.getTypeIcon(data.ordersType));
            typeTV.setText(OrderDisplayUtils.getTypeName(data.ordersType));

            stateTV.setText(OrderDisplayUtils.getStatusName(data.ordersStatus));
            numTV.setText(data.orders.ordersNumber);
            // The Joda pattern gives year-month-day, two spaces, then 24-hour hour and minute; the
            // service time below keeps only the date part.
            orderTimeTV.setText(new DateTime(data.orders.generateTime).toString("yyyy-MM-dd  HH:mm"));
            serviceTimeTV.setText(new DateTime(data.orders.serviceTime).toString("yyyy-MM-dd"));

            clientNameTV.setText(data.orderMember.userName);
            phoneTV.setText(data.orderMember.userPhone);
            addressTV.setText(data.orderMember.getAllAddress());
            areaTV.setText(data.orderBusiness.houseArea);
            serviceContentTV.setText(data.orderBusiness.serviceContent);
            petsTV.setText(data.orderBusiness.getPet());
            // String concatenation appends the suffix to the price's text form, for example an int
            // 3000 shows as 3000元.
            priceTV.setText(data.psychologicalPrice + "元");

            // When StringUtil.isEmpty reports the value empty, fixed placeholder text is shown, so
            // the line is never left blank.
            if (StringUtil.isEmpty(data.specialNeeds)) {
                specialClaimTV.setText("无");
            } else {
                specialClaimTV.setText(data.specialNeeds);
            }

            // Only this status reads orderCancle; the cancel time uses the same minute-level
            // format as the order time.
            if (data.ordersStatus == 4) {
                cancelLayout.setVisibility(View.VISIBLE);
                cancelTimeTV.setText(new DateTime(data.orderCancle.cancelTime).toString("yyyy-MM-dd  HH:mm"));
                cancleObjectTV.setText(data.orderCancle.getCancleObject());
                cancelReasonTV.setText(data.orderCancle.cancelReason);
            }
        }
    }

    @Override
    public View getView() {
        return rootView;
    }
}
