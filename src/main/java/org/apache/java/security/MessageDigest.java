package org.apache.java.security;

/**
 * 这个类提供了 Hash 摘要算法的基类.
 *
 */
public abstract class MessageDigest {

    /**
     * 构造一个默认的实例.
     */
    public MessageDigest() {
        // reset() runs here before any subclass field initializers or constructor body, so state
        // it sets in subclass fields can be overwritten afterward.
        reset();
    }

    /**
     * 重置这个实例中保存的状态.
     */
    public abstract void reset();

    /**
     * 为算法补充更多数据.<br>
     * 功能是为待摘要的字节内容增加摘要计算内容.
     * @param buff 字节数组
     * @param offset 字节数组偏移量
     * @param len 字节数组长度
     * @see #reset()
     * @see #digest(byte[], int, int)
     */
    public abstract void append(byte[] buff, int offset, int len);

    /**
     * 为算法补充更多数据.<br>
     * @param buff 字节数组
     * @see #append(byte[], int, int)
     * @see #digest(byte[], int, int)
     */
    public void append(byte[] buff) {
        // A null buff throws NullPointerException here, and an empty array passes a zero length.
        append(buff, 0, buff.length);
    }

    /**
     * 为算法补充更多数据.<br>
     * @param buff 字节数组
     * @param len 字节数组长度
     * @see #append(byte[], int, int)
     * @see #digest(byte[], int, int)
     */
    public void append(byte[] buff, int len) {
        // Takes the first len bytes, starting at index 0.
        append(buff, 0, len);
    }

    /**
     * 根据算法获得字节数组的摘要.<br>
     * 摘要数组将根据算法计算得到,如果需要补充更多内容,请调用 append 方法.<br>
     * 这个方法的调用前,如果调用过 append 方法补充内容,则内容会都参加摘要.
     * @param buff 字节数组
     * @param offset 字节数组偏移量
     * @param len 字节数组长度
     *
     * @return 字节数组的摘要
     * @see #reset()
     * @see #append(byte[], int, int)
     */
    public abstract byte[] digest(byte[] buff, int offset, int len);

    /**
     * 根据算法获得字节数组的摘要.<br>
     * @param buff 字节数组
     *
     * @return 字节数组的摘要
     * @see #digest(byte[], int, int)
     */
    public byte[] digest(byte[] buff) {
        // Hashes the whole array together with any data already appended.
        return digest(buff, 0, buff.length);
    }

    /**
     * 根据算法获得字节数组的摘要.<br>
     * @param buff 字节数组
     * @param len 字节数组长度
     *
     * @return 字节数组的摘要
     * @see #digest(byte[], int, int)
     */
    public byte[] digest(byte[] buff, int len) {
        return digest(buff, 0, len);
    }

}
