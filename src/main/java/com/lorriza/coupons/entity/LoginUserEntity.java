/*
 * Gson target for the sign-in reply: code and message plus a data object holding the token and the
 * signed-in user. The user nests a members object with level and expiry time.
 */
package com.lorriza.coupons.entity;

import com.lorriza.coupons.base.BaseRespose;

/**
 * Reply of the SMS-code sign-in: token and user.
 */
public class LoginUserEntity extends BaseRespose {

    private DataBean data;

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Null when the reply fails or omits it.
         */
        private String token;
        private UserBean user;

        public String getToken() {
            return token;
        }

        public UserBean getUser() {
            return user;
        }

        public static class UserBean {
            private String userId;
            private String headImg;
            private String userType;
            private String nickName;
            /**
             * Kept as text, as is every user field here, so counts and amounts need parsing by the
             * caller.
             */
            private String saveAmount;
            private String mobile;
            private String businessStatus;
            /**
             * Null when the user has no members object in the reply, so check it before reading
             * level or expireTime.
             */
            private MembersBean members;

            public String getUserId() {
                return userId;
            }

            public String getHeadImg() {
                return headImg;
            }

            public String getUserType() {
                return userType;
            }

            public String getNickName() {
                return nickName;
            }

            public String getSaveAmount() {
                return saveAmount;
            }

            public String getMobile() {
                return mobile;
            }

            public String getBusinessStatus() {
                return businessStatus;
            }

            public MembersBean getMembers() {
                return members;
            }

            public static class MembersBean {
                private String level;
                private String expireTime;

                public String getLevel() {
                    return level;
                }

                public String getExpireTime() {
                    return expireTime;
                }
            }
        }
    }
}
