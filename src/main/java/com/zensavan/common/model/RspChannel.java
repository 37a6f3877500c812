/*
 * Carries a list of nested AdditionalProperties1Bean records as public fields that callers read
 * and write directly, without accessors; each record has three Integer and three String fields.
 */
package com.zensavan.common.model;

import java.util.List;

public class RspChannel {
    /**
     * Starts as null rather than an empty list.
     */
    public  List<AdditionalProperties1Bean> additionalProperties1;


    public static class AdditionalProperties1Bean {
        /**
         * identityType : 0
         * type : 0
         * channelDesc : abc123
         * channelName : abc123
         * channelCode : abc123
         * lineType : 0
         */

        public Integer identityType;
        public Integer type;
        public String channelDesc;
        public String channelName;
        public String channelCode;
        public Integer lineType;

    }
}
