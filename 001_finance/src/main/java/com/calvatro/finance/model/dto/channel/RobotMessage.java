/*
 * Wraps a text payload: the outer object holds one Text, and Text holds a content string and a
 * list of mentioned entries.
 */
package com.calvatro.finance.model.dto.channel;

import java.io.Serializable;
import java.util.List;

public class RobotMessage implements Serializable {
    private static final long serialVersionUID = 1L;

    private Text text;

    public Text getText() {
        return text;
    }

    public void setText(Text text) {
        this.text = text;
    }

    /**
     * A static nested class, so a Text can be built without an outer RobotMessage and then
     * attached with setText.
     */
    public static class Text implements Serializable {
        private static final long serialVersionUID = 1L;

        private String content;

        /**
         * The snake_case name carries through to the accessors, getMentioned_list and
         * setMentioned_list.
         */
        private List<String> mentioned_list;

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }

        public List<String> getMentioned_list() {
            return mentioned_list;
        }

        public void setMentioned_list(List<String> mentioned_list) {
            this.mentioned_list = mentioned_list;
        }
    }
}
