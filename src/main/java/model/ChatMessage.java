package model;

/**
 * A voice chat row. type "receiver" is the source side (left) and fills the receiver fields,
 * "sender" the target side (right) and fills the sender fields.
 */
public class ChatMessage {
    public String receiverOriginal;
    public String receiverTranslation;
    public String senderOriginal;
    public String senderTranslation;
    public String type;
}
