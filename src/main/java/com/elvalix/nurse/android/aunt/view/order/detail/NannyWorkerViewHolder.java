/*
 * Builds the detail card for one kind of order and fills it from an OrderDetailResModel. The
 * constructor inflates the card's layout without attaching it and binds the annotated view fields
 * to it. bind(model) writes type, state, order number, times, customer, house, price, special
 * needs and, for cancelled orders, the cancel details into those views. The caller must add
 * getView() to a container itself, as OrderDetailActivity does before calling bind.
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

public class NannyWorkerViewHolder extends OrderDetailViewHolder {

    @Bind(R.id.view_order_detail_nanny_worker_typeIV)
    ImageView typeIV;
    @Bind(R.id.view_order_detail_nanny_worker_typeTV)
    TextView typeTV;
    @Bind(R.id.view_order_detail_nanny_worker_stateTV)
    TextView stateTV;
    @Bind(R.id.view_order_detail_nanny_worker_numTV)
    TextView numTV;
    @Bind(R.id.view_order_detail_nanny_worker_orderTimeTV)
    TextView orderTimeTV;
    @Bind(R.id.view_order_detail_nanny_worker_serviceTimeTV)
    TextView serviceTimeTV;
    @Bind(R.id.view_order_detail_nanny_worker_clientNameTV)
    TextView clientNameTV;
    @Bind(R.id.view_order_detail_nanny_worker_phoneTV)
    TextView phoneTV;
    @Bind(R.id.view_order_detail_nanny_worker_addressTV)
    TextView addressTV;
    @Bind(R.id.view_order_detail_nanny_worker_areaTV)
    TextView areaTV;
    @Bind(R.id.view_order_detail_nanny_worker_serviceContentTV)
    TextView serviceContentTV;
    @Bind(R.id.view_order_detail_nanny_worker_petsTV)
    TextView petsTV;
    @Bind(R.id.view_order_detail_nanny_worker_priceTV)
    TextView priceTV;
    @Bind(R.id.view_order_detail_nanny_worker_specialClaimTV)
    TextView specialClaimTV;
    @Bind(R.id.view_order_detail_nanny_worker_cancelTimeTV)
    TextView cancelTimeTV;
    @Bind(R.id.view_order_detail_nanny_worker_cancelObjectTV)
    TextView cancleObjectTV;
    @Bind(R.id.view_order_detail_nanny_worker_cancelReasonTV)
    TextView cancelReasonTV;
    @Bind(R.id.view_order_detail_nanny_worker_cancelLayout)
    LinearLayout cancelLayout;

    /**
     * The card's root view. This holder creates it, and it is handed out by getView().
     */
    private View rootView;

    public NannyWorkerViewHolder(ViewGroup parent) {
        // Passing false for attachToRoot uses the parent only for layout parameters. The view is
        // not added to the parent, so the caller has to add it.
        rootView = LayoutInflater.from(parent.getContext()).inflate(R.layout.view_order_detail_nanny_worker, parent, false);
        // Must run before bind(model), because every annotated field is null until this call
        // assigns it.
        ButterKnife.bind(this, rootView);
    }

    @Override
    public void bind(OrderDetailResModel model) {
        // A null model leaves every view showing whatever the layout defines.
        if(model != null){
            typeIV.setImageResource(OrderDisplayUtils.getTypeIcon(model.ordersType));
            typeTV.setText(OrderDisplayUtils.getTypeName(model.ordersType));
            stateTV.setText(OrderDisplayUtils.getStatusName(model.ordersStatus));
            // Reads orders, orderMember and orderBusiness without null checks. Each of these must
            // be present whenever the model itself is non-null.
            numTV.setText(model.orders.ordersNumber);
            // The pattern puts two spaces between the date and the time. Service time below is
            // shown as a date only.
            orderTimeTV.setText(new DateTime(model.orders.generateTime).toString("yyyy-MM-dd  HH:mm"));
            serviceTimeTV.setText(new DateTime(model.orders.serviceTime).toString("yyyy-MM-dd"));
            clientNameTV.setText(model.orderMember.userName);
            phoneTV.setText(model.orderMember.userPhone);
            addressTV.setText(model.orderMember.getAllAddress());
            areaTV.setText(model.orderBusiness.houseArea);
            serviceContentTV.setText(model.orderBusiness.serviceContent);
            petsTV.setText(model.orderBusiness.getPet());
            // Appends the yuan sign by string concatenation, so a psychologicalPrice of 300
            // displays as "300元".
            priceTV.setText(model.psychologicalPrice+"元");
            // Both null and empty special needs (per StringUtil.isEmpty) show "无" rather than a
            // blank field.
            if(StringUtil.isEmpty(model.specialNeeds))
                specialClaimTV.setText("无");
            else
                specialClaimTV.setText(model.specialNeeds);
            // 已取消的订单显示取消信息
            if(model.ordersStatus == 4){
                // Only status 4 makes the section visible and reads orderCancle. For any other
                // status, the section keeps the visibility set in the layout and orderCancle is
                // not touched.
                cancelLayout.setVisibility(View.VISIBLE);
                cancelTimeTV.setText(new DateTime(model.orderCancle.cancelTime).toString("yyyy-MM-dd  HH:mm"));
                cancleObjectTV.setText(model.orderCancle.getCancleObject());
                cancelReasonTV.setText(model.orderCancle.cancelReason);
            }
        }
    }

    @Override
    public View getView() {
        return rootView;
    }
}
