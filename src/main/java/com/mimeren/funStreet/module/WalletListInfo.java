/*
 * Models a result envelope of text status, message, integer count, a list of DataBean rows and an
 * untyped dialog list. Each DataBean row mixes int, double, String and Object fields for amounts,
 * dates and remarks, read and written only through plain getters and setters, with no parsing or
 * formatting done here.
 */
package com.mimeren.funStreet.module;

import java.util.List;

public class WalletListInfo {

    private String success;
    private String msg;
    private int totalCount;
    private List<DataBean> data;
    private List<?> dialog;

    public String getSuccess() {
        return success;
    }

    public void setSuccess(String success) {
        this.success = success;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public int getTotalCount() {
        return totalCount;
    }

    public void setTotalCount(int totalCount) {
        this.totalCount = totalCount;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    public List<?> getDialog() {
        return dialog;
    }

    public void setDialog(List<?> dialog) {
        this.dialog = dialog;
    }

    public static class DataBean {

        /**
         * num and ID are primitive ints, so a row that never had them set reads 0 for both.
         */
        private int num;
        private int ID;
        /**
         * ShopName, BankCardNum, BankName, DZDatetime and TXdzTime are typed Object while the
         * other text and time fields are String, so readers of these five must check the runtime
         * type before use; a null stays null.
         */
        private Object ShopName;
        /**
         * Amount and SurplusAmount are doubles, so decimal inputs are held as the nearest binary
         * fraction, for instance 0.1 plus 0.2 evaluates to 0.30000000000000004; nothing here
         * rounds them.
         */
        private double Amount;
        private double SurplusAmount;
        /**
         * Held as an int with no range check; the class accepts any value, including negatives.
         */
        private int MessType;
        private String ArrivalWay;
        private Object BankCardNum;
        private Object BankName;
        /**
         * TXDateTime and TXHandleDatetime are plain text with no format check, so an empty or
         * malformed string is stored as given.
         */
        private String TXDateTime;
        private String TXHandleDatetime;
        private Object DZDatetime;
        private Object TXdzTime;
        /**
         * Remarks, like every String field here, defaults to null when unset.
         */
        private String Remarks;
        private String AddTime;

        public int getNum() {
            return num;
        }

        public void setNum(int num) {
            this.num = num;
        }

        public int getID() {
            return ID;
        }

        public void setID(int ID) {
            this.ID = ID;
        }

        public Object getShopName() {
            return ShopName;
        }

        public void setShopName(Object ShopName) {
            this.ShopName = ShopName;
        }

        public double getAmount() {
            return Amount;
        }

        public void setAmount(double Amount) {
            this.Amount = Amount;
        }

        public double getSurplusAmount() {
            return SurplusAmount;
        }

        public void setSurplusAmount(double SurplusAmount) {
            this.SurplusAmount = SurplusAmount;
        }

        public int getMessType() {
            return MessType;
        }

        public void setMessType(int MessType) {
            this.MessType = MessType;
        }

        public String getArrivalWay() {
            return ArrivalWay;
        }

        public void setArrivalWay(String ArrivalWay) {
            this.ArrivalWay = ArrivalWay;
        }

        public Object getBankCardNum() {
            return BankCardNum;
        }

        public void setBankCardNum(Object BankCardNum) {
            this.BankCardNum = BankCardNum;
        }

        public Object getBankName() {
            return BankName;
        }

        public void setBankName(Object BankName) {
            this.BankName = BankName;
        }

        public String getTXDateTime() {
            return TXDateTime;
        }

        public void setTXDateTime(String TXDateTime) {
            this.TXDateTime = TXDateTime;
        }

        public String getTXHandleDatetime() {
            return TXHandleDatetime;
        }

        public void setTXHandleDatetime(String TXHandleDatetime) {
            this.TXHandleDatetime = TXHandleDatetime;
        }

        public Object getDZDatetime() {
            return DZDatetime;
        }

        public void setDZDatetime(Object DZDatetime) {
            this.DZDatetime = DZDatetime;
        }

        public Object getTXdzTime() {
            return TXdzTime;
        }

        public void setTXdzTime(Object TXdzTime) {
            this.TXdzTime = TXdzTime;
        }

        public String getRemarks() {
            return Remarks;
        }

        public void setRemarks(String Remarks) {
            this.Remarks = Remarks;
        }

        public String getAddTime() {
            return AddTime;
        }

        public void setAddTime(String AddTime) {
            this.AddTime = AddTime;
        }
    }
}
