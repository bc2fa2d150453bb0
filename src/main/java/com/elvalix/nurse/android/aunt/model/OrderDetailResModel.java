/*
 * Full detail of one order as nested response objects: order number and times, customer and
 * address, service content, and complaint, evaluation, cancellation and payment parts. The nested
 * classes add small display helpers. These give a masked phone, a shortened or full address and a
 * default pet text. They also map the cancel and payment type codes to labels. Status flags stay
 * as strings or nullable Integers, as received.
 */
package com.elvalix.nurse.android.aunt.model;

import com.elvalix.nurse.android.aunt.util.StringUtil;

public class OrderDetailResModel {

    public String orderId;
    /**
     * 服务类型
     */
    public Integer ordersType;
    /**
     * 订单状态
     */
    public Integer ordersStatus;
    /**
     * 评价状态 0 未评价 1 已评价
     */
    public String evaluationStatus;
    /**
     * 投诉状态   0 未未投诉 1 已投诉
     */
    public String complaintsStatus;
    /**
     * 是否支付  0 未未支付 1 已支付
     */
    public String paymentStatus;
    /**
     * 整点服务时长
     */
    public String servicePrice;
    /**
     * 心理咨询价格
     */
    public String psychologicalPrice;
    public Long countdownTime;

    /**
     * 订单信息
     */
    public OrderNumAndTime orders;
    /**
     * 客户信息
     */
    public OrderClientInfoModel orderMember;
    /**
     * 服务内容
     */
    public HomeInfoModel orderBusiness;
    /**
     * 是否有特殊需求 0无特殊需求
     */
    public String specialNeeds;

    /**
     * Complaint, evaluation, cancellation and payment sections of the order, each its own nested
     * object.
     */
    public ComplaintModel orderComplaints;
    public CommentModel orderEvaluation;
    public CancelModel orderCancle;
    public PayInfoModel orderPay;

    /**
     * 订单信息
     */
    public static class OrderNumAndTime {
        /**
         * 订单编号
         */
        public String ordersNumber;
        /**
         * 服务时间 时间戳格式
         */
        public Long serviceTime;
        /**
         * 下单时间
         */
        public Long generateTime;

    }

    /**
     * 客户信息
     */
    public static class OrderClientInfoModel {
        /**
         * 客户名字
         */
        public String userName;
        /**
         * 客户电话（服务前 111-1111-111 服务后保密）
         */
        public String userPhone;
        /**
         * 服务地址省
         */
        public String locationProvince;
        /**
         * 服务地址市
         */
        public String locationCity;
        /**
         * 服务地址区/县
         */
        public String locationArea;
        /**
         * 服务地址社区
         */
        public String locationAreaVillage;

        /**
         * 服务地址详细地址
         */
        public String detailAddress;


        /**
         * Coordinates of the service address as nullable Double values.
         */
        public Double locationLongitude;

        public Double locationLatitude;

        /**
         * 获取脱敏后电话
         */
        public String getPartPhone() {
            // A number that StringUtil.isEmpty reports as empty yields null rather than a mask.
            if (StringUtil.isEmpty(userPhone)) {
                return null;
            }
            StringBuffer sb = new StringBuffer(userPhone);
            // Eleven or more characters keep the first three and everything from index 7, e.g.
            // 12345678901 becomes 123****8901; shorter numbers are replaced whole by four
            // full-width asterisks, so their length is not shown.
            if (userPhone.length() >= 11) {
                return sb.replace(3, 7, "****").toString();
            } else {
                return sb.replace(0, sb.length(), "＊＊＊＊").toString();
            }
        }

        /**
         * 获取脱敏后详细地址
         */
        public String getPartAddress() {
            // Joins the region parts without separators and puts an ellipsis where the detailed
            // address would go, so the street address stays hidden.
            return locationProvince + locationCity + locationArea
                    + locationAreaVillage + "...";
        }

        /**
         * 获取完整地址
         */
        public String getAllAddress() {
            // Same join as getPartAddress, but it ends with detailAddress instead of the ellipsis.
            return locationProvince + locationCity + locationArea
                    + locationAreaVillage + detailAddress;
        }


    }

    /**
     * 服务内容
     */
    public static class HomeInfoModel {
        /**
         * 宠物
         */
        public String petType;
        /**
         * 居住
         */
        public String isLiveHome;
        /**
         * 面积
         */
        public String houseArea;

        /**
         * Childbirth time as a nullable Long, next to the gender and service content text.
         */
        public Long childbirthTime;

        public String gender;

        public String serviceContent;


        /**
         * 获取宠物类型
         *
         * @return 猫
         */

        public String getPet() {
            // A missing or empty pet type is shown as the text for none instead of blank.
            if (StringUtil.isEmpty(petType)) {
                return "无";
            }
            return petType;
        }

    }

    public static class CancelModel {
        /**
         * 取消类型
         */
        public Integer cancelType;

        /**
         * 取消理由
         */
        public String cancelReason;
        /**
         * 取消时间 时间戳格式
         */
        public Long cancelTime;

        /**
         * Maps cancelType 0 to the user, 1 to the aunt and any other value to customer service;
         * cancelType must be non-null because the switch unboxes it.
         */
        public String getCancleObject() {
            String cancleObject = null;
            switch (cancelType) {
                case 0:
                    cancleObject = "用户";
                    break;
                case 1:
                    cancleObject = "阿姨";
                    break;
                default:
                    cancleObject = "客服";
            }
            return cancleObject;
        }
    }


    public static class ComplaintModel {

        public String complaintsContent;
        /**
         * 投诉时间
         */
        public Long complaintsTime;
    }

    public static class CommentModel {

        public String evaluationContent;
        /**
         * 评价时间
         */
        public Long evaluationTime;
    }

    /**
     * 订单价格
     */
    public static class PayInfoModel {
        /**
         * 支付类型（0线下，1支付宝，其他微信）
         */
        public Integer paymentType;
        /**
         * 实际支付金额
         */
        public String actualPaymentAmount;
        /**
         * 优惠价格
         */
        public String discountedPrice;
        /**
         * 附加费用
         */
        public String additionalFees;
        /**
         * 付款描述
         */
        public String paymentDescription;
        /**
         * 付款时间 时间戳格式
         */
        public String paymentTime;
        /*
         * 订单金额
         */
        public String orderAmountToPay;

        /**
         * 获取支付类型
         *
         * @return 微信
         */
        public String getPayType() {
            String payType;
            // The null check comes before the switch, which unboxes paymentType, so a missing type
            // yields null.
            if (paymentType == null) {
                payType = null;
            } else {
                // 0 maps to offline, 1 to Alipay and every other code to WeChat.
                switch (paymentType) {
                    case 0:
                        payType = "线下";
                        break;
                    case 1:
                        payType = "支付宝";
                        break;
                    default:
                        payType = "微信";
                        break;
                }
            }
            return payType;
        }
    }

}
