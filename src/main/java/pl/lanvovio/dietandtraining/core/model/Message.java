/*
 * A message entry with a title, short description, link, tab id, date string and read flag. The
 * date is stored as text and reformatted only when getFormatedDate asks for the DatePatterns form.
 * The read flag is an int where 1 means read, and the NOTIFICATION_ID constants hold fixed string
 * ids.
 */
package pl.lanvovio.dietandtraining.core.model;

import android.content.Context;

import app.diet.graphql.DatePatterns;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

@SuppressWarnings("unused")
public class Message extends BaseObject {
    public static final String NOTIFICATION_ID_MESSAGES = "messages";
    public static final String NOTIFICATION_ID_TRAININGS = "trainings";
    public static final String NOTIFICATION_ID_DIET = "diet";
    public static final String NOTIFICATION_ID_SHOPPING_LIST = "shopping-list";
    public static final String NOTIFICATION_ID_MORE = "more";
    public static final String NOTIFICATION_ID_MEASURE = "measure";

    private String title;
    private String shortDescription;
    private String url;
    private String tabId;
    private String date;
    /**
     * 1 means read; any other value counts as unread.
     */
    private int isRead;

    public Message() {

    }

    public String getDate() {
        return date;
    }

    public String getFormatedDate(Context context) {
        // Falls back to the unformatted date when parsing fails.
        String output = date;

        // Both formats use the device locale; the input must be year-month-day, a space, then
        // hours:minutes:seconds.
        SimpleDateFormat firstFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
        SimpleDateFormat secondFormat = new SimpleDateFormat(DatePatterns.Pattern.separator('-'), Locale.getDefault());

        try {
            // parse need not consume the whole string, so a matching prefix followed by extra text
            // still parses.
            Date parsed = firstFormat.parse(date);

            output = secondFormat.format(parsed);
        } catch (ParseException e) {
            e.printStackTrace();
        }

        return output;
    }

    public String getShortDescription() {
        return shortDescription;
    }

    public String getTabId() {
        return tabId;
    }

    public String getTitle() {
        return title;
    }

    public String getUrl() {
        return url;
    }

    public boolean isRead() {
        return isRead == 1;
    }

    public void setRead() {
        this.isRead = 1;
    }

    public void setTabId(String tabId) {
        this.tabId = tabId;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public Message(String title, String url, String tabId) {
        this.title = title;
        this.url = url;
        this.tabId = tabId;
    }
}
