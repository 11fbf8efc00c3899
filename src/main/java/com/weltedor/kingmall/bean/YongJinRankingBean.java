/*
 * Holds a map part with one record and a list of records of the same type, each carrying an image,
 * money as text, an integer runm and a username.
 */
package com.weltedor.kingmall.bean;

import java.util.List;

public class YongJinRankingBean {
    private MapBean map;

    public MapBean getMap() {
        return map;
    }

    public static class MapBean {
        /**
         * A single record kept apart from the list; nothing here checks whether it also appears in
         * it.
         */
        private RecordResumeVoBean recordResumeVo;
        private List<RecordResumeVoBean> recordResumeVos;

        public RecordResumeVoBean getRecordResumeVo() {
            return recordResumeVo;
        }

        public List<RecordResumeVoBean> getRecordResumeVos() {
            return recordResumeVos;
        }

        public static class RecordResumeVoBean {
            private String image;
            private String money;
            private int runm;
            private String username;

            public String getImage() {
                return image;
            }

            public String getMoney() {
                return money;
            }

            public int getRunm() {
                return runm;
            }

            public String getUsername() {
                return username;
            }
        }
    }
}
