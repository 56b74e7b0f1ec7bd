/*
 * XORs each value of an int array with characters of a key string and returns a new array of the
 * same length. Since XOR with the same key undoes itself, the decode methods just call the encode
 * methods. The one-argument forms use the static m_keyq.
 */
package com.valritor.polysyllable;

class c_XORCipher {
    static String m_keyq;

    c_XORCipher() {
    }

    // The key is applied back to front and repeats when exhausted
    public static int[] m_encode(int[] data, String key) {
        int[] result = new int[bb_std_lang.length(data)];
        int length = key.length();
        int keyIndex = length;
        for (int i = 0; i < bb_std_lang.length(data); i++) {
            keyIndex--;
            result[i] = data[i] ^ key.charAt(keyIndex);
            if (keyIndex == 0) {
                keyIndex = length;
            }
        }
        return result;
    }

    public static int[] m_encode2(int[] data) {
        return m_encode(data, m_keyq);
    }

    public static int[] m_decode(int[] data) {
        return m_encode2(data);
    }

    public static int[] m_decode2(int[] data, String key) {
        return m_encode(data, key);
    }
}
