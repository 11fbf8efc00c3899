/*
 * Wraps a single certify record whose fields are all strings: an id, back and front image
 * references, an idno and a true name. There are no setters, so each field stays null, and
 * getCertify returns null, unless the fields are filled reflectively.
 */
package com.weltedor.kingmall.base;

public class UserCertifyBean {
    private CertifyBean certify;

    public CertifyBean getCertify() {
        return certify;
    }

    public static class CertifyBean {
        private String id;
        private String idBackImg;
        private String idFrontImg;
        private String idno;
        private String trueName;

        public String getId() {
            return id;
        }

        public String getIdBackImg() {
            return idBackImg;
        }

        public String getIdFrontImg() {
            return idFrontImg;
        }

        public String getIdno() {
            return idno;
        }

        public String getTrueName() {
            return trueName;
        }
    }
}
