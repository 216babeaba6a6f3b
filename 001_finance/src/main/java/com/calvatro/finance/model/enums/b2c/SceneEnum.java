/*
 * Maps each pair of a classify group and a scene code to a scene label and a three-digit
 * difference code. Each constant carries four fixed values set through the constructor and read
 * back through the getters. The same scene code appears in both group 1 and group 2, often with
 * different results, so a lookup must match on the pair and not on sceneCode alone. Many scenes
 * share one label and diffCode; for example, group 1 codes "11", "16" and "41" all give "026".
 */
package com.calvatro.finance.model.enums.b2c;

public enum SceneEnum {

    /**
     * The fallback entry is the only one whose classify is null, and the only one whose sceneCode
     * is "000". Its label and diffCode ("031") match group 1 code "1", so a caller that falls back
     * here ends up with the same difference code as that scene.
     */
    SCENE_DEFAULT(null, "000", "其他","031"),
            /**
             * Group 1 holds 45 constants with scene codes "1" to "45". A diffCode always goes with
             * the same label; for example, "030" appears at codes 2, 20, 25 and 40.
             */
            CLASSIFY_1_SCENE_1(1, "1", "其他","031"),
            CLASSIFY_1_SCENE_2(1, "2", "平台扣款赔付","030"),
            CLASSIFY_1_SCENE_3(1, "3", "退款少退货","036"),
            CLASSIFY_1_SCENE_4(1, "4", "退款少退货+平台扣款赔付","037"),
            CLASSIFY_1_SCENE_5(1, "5", "退款未退货","038"),
            CLASSIFY_1_SCENE_6(1, "6", "退款未退货+平台扣款赔付","039"),
            CLASSIFY_1_SCENE_7(1, "7", "退货少退款","032"),
            CLASSIFY_1_SCENE_8(1, "8", "基量培育单+平台扣款赔付","028"),
            CLASSIFY_1_SCENE_9(1, "9", "基量培育单+退款","029"),
            CLASSIFY_1_SCENE_10(1, "10", "退货未退款","034"),
            CLASSIFY_1_SCENE_11(1, "11", "基量培育单","026"),
            CLASSIFY_1_SCENE_12(1, "12", "回款未出库+平台扣款赔付","025"),
            CLASSIFY_1_SCENE_13(1, "13", "回款未出库","024"),
            CLASSIFY_1_SCENE_14(1, "14", "回款少出库+平台扣款赔付","023"),
            CLASSIFY_1_SCENE_15(1, "15", "回款少出库","018"),
            CLASSIFY_1_SCENE_16(1, "16", "基量培育单","026"),
            CLASSIFY_1_SCENE_17(1, "17", "基量培育单+平台扣款赔付","028"),
            CLASSIFY_1_SCENE_18(1, "18", "退货未退款","034"),
            CLASSIFY_1_SCENE_19(1, "19", "退货少退款","032"),
            CLASSIFY_1_SCENE_20(1, "20", "平台扣款赔付","030"),
            CLASSIFY_1_SCENE_21(1, "21", "退款未退货+平台扣款赔付","039"),
            CLASSIFY_1_SCENE_22(1, "22", "退款未退货","038"),
            CLASSIFY_1_SCENE_23(1, "23", "退款少退货+平台扣款赔付","037"),
            CLASSIFY_1_SCENE_24(1, "24", "退款少退货","036"),
            CLASSIFY_1_SCENE_25(1, "25", "平台扣款赔付","030"),
            CLASSIFY_1_SCENE_26(1, "26", "出库未回款+平台扣款赔付","009"),
            CLASSIFY_1_SCENE_27(1, "27", "出库未回款","008"),
            CLASSIFY_1_SCENE_28(1, "28", "回款多出库(其他)+平台扣款赔付","011"),
            CLASSIFY_1_SCENE_29(1, "29", "回款多出库(其他)","010"),
            CLASSIFY_1_SCENE_30(1, "30", "回款多出库(线下单)+平台扣款赔付","015"),
            CLASSIFY_1_SCENE_31(1, "31", "回款多出库(线下单)","014"),
            CLASSIFY_1_SCENE_32(1, "32", "出库少回款(其他)+平台扣款赔付","003"),
            CLASSIFY_1_SCENE_33(1, "33", "出库少回款(其他)","002"),
            CLASSIFY_1_SCENE_34(1, "34", "出库少回款(线下单)+平台扣款赔付","005"),
            CLASSIFY_1_SCENE_35(1, "35", "出库少回款(线下单)","004"),
            CLASSIFY_1_SCENE_36(1, "36", "退款少退货+平台扣款赔付","037"),
            CLASSIFY_1_SCENE_37(1, "37", "退款少退货","036"),
            CLASSIFY_1_SCENE_38(1, "38", "退款未退货+平台扣款赔付","039"),
            CLASSIFY_1_SCENE_39(1, "39", "退款未退货","038"),
            CLASSIFY_1_SCENE_40(1, "40", "平台扣款赔付","030"),
            CLASSIFY_1_SCENE_41(1, "41", "基量培育单","026"),
            CLASSIFY_1_SCENE_42(1, "42", "基量培育单+平台扣款赔付","028"),
            CLASSIFY_1_SCENE_43(1, "43", "退货未退款","034"),
            CLASSIFY_1_SCENE_44(1, "44", "退货少退款","032"),
            CLASSIFY_1_SCENE_45(1, "45", "退款含运费","040"),

            /**
             * Group 2 holds 48 constants with scene codes "1" to "48". Some codes resolve
             * differently than in group 1: code "2" gives "031" here but "030" in group 1. Others
             * agree: code "3" gives "036" in both groups.
             */
            CLASSIFY_2_SCENE_1(2, "1", "其他","031"),
            CLASSIFY_2_SCENE_2(2, "2", "其他","031"),
            CLASSIFY_2_SCENE_3(2, "3", "退款少退货","036"),
            CLASSIFY_2_SCENE_4(2, "4", "退款未退货","038"),
            CLASSIFY_2_SCENE_5(2, "5", "出库少回款(线下单)","004"),
            CLASSIFY_2_SCENE_6(2, "6", "出库未回款","008"),
            CLASSIFY_2_SCENE_7(2, "7", "回款少出库(或运费尚未拆分)","019"),
            CLASSIFY_2_SCENE_8(2, "8", "回款未出库","024"),
            CLASSIFY_2_SCENE_9(2, "9", "退货未退款","034"),
            CLASSIFY_2_SCENE_10(2, "10", "退货少退款","032"),
            CLASSIFY_2_SCENE_11(2, "11", "回款多出库(线下单)","014"),
            CLASSIFY_2_SCENE_12(2, "12", "回款多出库(其他)","010"),
            CLASSIFY_2_SCENE_13(2, "13", "回款多出库(线下单)+退款少退货","016"),
            CLASSIFY_2_SCENE_14(2, "14", "回款多出库(线下单)+退款未退货","017"),
            CLASSIFY_2_SCENE_15(2, "15", "回款多出库(其他)+退款少退货","012"),
            CLASSIFY_2_SCENE_16(2, "16", "回款多出库(其他)+退款未退货","013"),
            CLASSIFY_2_SCENE_17(2, "17", "退款未退货","038"),
            CLASSIFY_2_SCENE_18(2, "18", "退款少退货","036"),
            CLASSIFY_2_SCENE_19(2, "19", "基量培育单","026"),
            CLASSIFY_2_SCENE_20(2, "20", "退货未退款","034"),
            CLASSIFY_2_SCENE_21(2, "21", "基量培育单+退款","029"),
            CLASSIFY_2_SCENE_22(2, "22", "退货少退款","032"),
            CLASSIFY_2_SCENE_23(2, "23", "基量培育单+回款少出库(或运费尚未拆分)","027"),
            CLASSIFY_2_SCENE_24(2, "24", "退货未退款+回款少出库(或运费尚未拆分)","035"),
            CLASSIFY_2_SCENE_25(2, "25", "退货少退款+回款少出库(或运费尚未拆分)","033"),
            CLASSIFY_2_SCENE_26(2, "26", "回款少出库(或运费尚未拆分)","019"),
            CLASSIFY_2_SCENE_27(2, "27", "回款未出库","024"),
            CLASSIFY_2_SCENE_28(2, "28", "出库未回款","008"),
            CLASSIFY_2_SCENE_29(2, "29", "退款少退货","036"),
            CLASSIFY_2_SCENE_30(2, "30", "退款未退货","038"),
            CLASSIFY_2_SCENE_31(2, "31", "退款未退货","038"),
            CLASSIFY_2_SCENE_32(2, "32", "退款少退货","036"),
            CLASSIFY_2_SCENE_33(2, "33", "出库少回款(线下单)","004"),
            CLASSIFY_2_SCENE_34(2, "34", "出库少回款(线下单)+退款少退货","001"),
            CLASSIFY_2_SCENE_35(2, "35", "出库少回款(线下单)+退款未退货","022"),
            CLASSIFY_2_SCENE_36(2, "36", "回款未出库","024"),
            CLASSIFY_2_SCENE_37(2, "37", "基量培育单","026"),
            CLASSIFY_2_SCENE_38(2, "38", "回款少出库(或运费尚未拆分)+退货未退款","021"),
            CLASSIFY_2_SCENE_39(2, "39", "回款少出库(或运费尚未拆分)+退货少退款","020"),
            CLASSIFY_2_SCENE_40(2, "40", "回款少出库(或运费尚未拆分)","019"),
            CLASSIFY_2_SCENE_41(2, "41", "基量培育单","026"),
            CLASSIFY_2_SCENE_42(2, "42", "退货未退款","034"),
            CLASSIFY_2_SCENE_43(2, "43", "基量培育单+退款","029"),
            CLASSIFY_2_SCENE_44(2, "44", "退货少退款","032"),
            CLASSIFY_2_SCENE_45(2, "45", "出库少回款(其他)","002"),
            CLASSIFY_2_SCENE_46(2, "46", "出库少回款(其他)","002"),
            CLASSIFY_2_SCENE_47(2, "47", "出库少回款(其他)+退款少退货","006"),
            CLASSIFY_2_SCENE_48(2, "48", "出库少回款(其他)+退款未退货","007")

    ;

    /**
     * Boxed Integer so that SCENE_DEFAULT can hold null; comparing it by unboxing, or with ==
     * against an int, would throw a NullPointerException for that entry.
     */
    private Integer classify;
    private String sceneCode;

    private String scene;

    /**
     * Kept as a String so leading zeros survive; as a number, "003" and "030" would turn into 3
     * and 30.
     */
    private String diffCode;
    /**
     * Stores the arguments exactly as given, with no checks. Nothing here rejects a duplicate
     * (classify, sceneCode) pair or a malformed diffCode.
     */
    SceneEnum(Integer classify, String sceneCode, String scene, String diffCode) {
        this.classify = classify;
        this.sceneCode = sceneCode;
        this.scene = scene;
        this.diffCode =diffCode;
    }


    public Integer getClassify() {
        return classify;
    }

    /**
     * Each enum constant is a single instance shared across the JVM. Calling this or any other
     * setter therefore changes the value that every later caller sees for that constant. It has no
     * effect on name(), valueOf() or ordinal().
     */
    public void setClassify(Integer classify) {
        this.classify = classify;
    }

    public String getSceneCode() {
        return sceneCode;
    }

    public void setSceneCode(String sceneCode) {
        this.sceneCode = sceneCode;
    }

    public String getScene() {
        return scene;
    }

    public void setScene(String scene) {
        this.scene = scene;
    }

    public String getDiffCode() {
        return diffCode;
    }

    public void setDiffCode(String diffCode) {
        this.diffCode = diffCode;
    }

    @Override
    public String toString(){
        StringBuilder builder = new StringBuilder();
        builder.append("(");
        builder.append("classify=").append(classify);
        builder.append(";scene=").append(scene);
        builder.append(";sceneCode=").append(sceneCode);
        builder.append(";diffCode=").append(diffCode);

        builder.append(")");

        return builder.toString();
    }
}
