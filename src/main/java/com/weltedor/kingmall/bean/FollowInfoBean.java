/*
 * Holds a tracking answer: sendCo and sendNo strings, plus a sendInfo with a state and a list of
 * traces. Each trace is a station text and a time string.
 */
package com.weltedor.kingmall.bean;

import java.util.List;

public class FollowInfoBean {
    private String sendCo;
    private SendInfoBean sendInfo;
    private String sendNo;

    public String getSendCo() {
        return sendCo;
    }

    public SendInfoBean getSendInfo() {
        return sendInfo;
    }

    public String getSendNo() {
        return sendNo;
    }

    public static class SendInfoBean {
        private String state;
        private List<TracesBean> traces;

        public String getState() {
            return state;
        }

        public List<TracesBean> getTraces() {
            return traces;
        }

        /**
         * Traces keep whatever order the list was filled in; nothing here sorts them by
         * acceptTime.
         */
        public static class TracesBean {
            private String acceptStation;
            private String acceptTime;

            public String getAcceptStation() {
                return acceptStation;
            }

            public String getAcceptTime() {
                return acceptTime;
            }
        }
    }
}
