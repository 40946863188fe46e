/*
 * Wraps a Feedback_Legacy record for display by copying its id, head, content, locale and count,
 * with displayCount starting at zero. Once a caller sets displayCount above zero, toString puts
 * that number and ") " before the head, so the object can label itself in a numbered list.
 * getFeedback_Legacy builds a new record back from the copied fields.
 */
package quavotix.ui.android.component.online;

public class FeedbackDisplay {
    
    private int id;
    private String head;
    private String content;
    private String locale;
    private int count;
    /**
     * Zero or below means toString shows the head with no number; only setDisplayCount changes it.
     */
    private int displayCount;
    
    public FeedbackDisplay(Feedback_Legacy feedbackLegacy) {
        id = feedbackLegacy.getId();
        head = feedbackLegacy.getFeedbackHead();
        content = feedbackLegacy.getFeedbackContent();
        locale = feedbackLegacy.getLocale();
        count = feedbackLegacy.getFeedbackCount();
        displayCount = 0;
    }
    
    /**
     * @return the id
     */
    
    public int getId() {
        return id;
    }
    
    /**
     * @return the head
     */
    
    public String getHead() {
        return head;
    }
    
    /**
     * @return the content
     */
    
    public String getContent() {
        return content;
    }
    
    /**
     * @return the locale
     */
    
    public String getLocale() {
        return locale;
    }
    
    /**
     * @return the displayCount
     */
    
    public int getDisplayCount() {
        return displayCount;
    }
    
    /**
     * @param displayCount
     *            the displayCount to set
     */
    
    public void setDisplayCount(int displayCount) {
        this.displayCount = displayCount;
    }
    
    
    @Override
    public String toString() {
        // Example: displayCount 3 and head "Help" give "3) Help"; at 0 the head is returned alone,
        // which may be null.
        if (displayCount > 0) {
            return displayCount + ") " + head;
        }
        return head;
    }
    
    public int getCount() {
        return this.count;
    }
    
    public Feedback_Legacy getFeedback_Legacy(){
        // A new record is built on each call, and its feedbackCount is passed as 0 rather than
        // count, so the copied count is not carried back.
        return new Feedback_Legacy(id, 0,head,content,locale);
    }
    

    /**
     * Value holder whose fields are all final and set only by the constructor, which accepts nulls
     * as given.
     */
    public static class Feedback_Legacy{
        private final int id;
        private final int feedbackCount;
        private final String head;
        private final String content;
        private final String locale;
        
        public Feedback_Legacy(int id,int feedbackCount,String head,String content,String locale) {
            this.id = id;
            this.feedbackCount = feedbackCount;
            this.head = head;
            this.content = content;
            this.locale = locale;
        }
        public int getId(){return id;}
        
        public String getFeedbackHead() {
            return head;
        }
        
        public String getFeedbackContent() {
            return content;
        }
        
        public String getLocale() {
            return locale;
        }
        
        public int getFeedbackCount() {
            return feedbackCount;
        }
    }
}
