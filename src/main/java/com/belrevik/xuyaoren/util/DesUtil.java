/*
 * Encrypts text with DES in CBC mode with PKCS5 padding and returns it as unpadded, single-line
 * Base64. Any failure is rethrown as an undeclared checked Exception that wraps the original.
 */
package com.belrevik.xuyaoren.util;

import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.DESKeySpec;
import javax.crypto.spec.IvParameterSpec;

public class DesUtil {
    public static String encrypt(String dataPass, String data) {  
        // The string is turned into bytes with the platform default charset.
        return encrypt(dataPass, data.getBytes());  
    }  
    public static String encrypt(String dataPass, byte[] data) {  
        try {  
          // DESKeySpec uses the first eight bytes of the password and throws if there are fewer.
          DESKeySpec dks = new DESKeySpec(dataPass.getBytes());  
          SecretKeyFactory keyFactory = SecretKeyFactory.getInstance("DES");  
          //key的长度不能够小于8位字节   
          SecretKey secretKey = keyFactory.generateSecret(dks);  
          Cipher cipher = Cipher.getInstance("DES/CBC/PKCS5Padding");  
          IvParameterSpec iv = new IvParameterSpec("12345678".getBytes());  
 
          cipher.init(Cipher.ENCRYPT_MODE, secretKey,iv);  
          byte[] bytes = cipher.doFinal(data);  
 
          return Base64.encodeToString(bytes,Base64.NO_PADDING | Base64.NO_WRAP);  
        } catch (Exception e) {  
          // The generic call is typed as RuntimeException so the compiler accepts it, but the
          // object thrown is a checked Exception. The leading throw only satisfies the compiler,
          // because sneakyThrow never returns.
          throw DesUtil.<RuntimeException>sneakyThrow(new Exception(e));  
        }  
      }  

    // 抛出受检异常而不在方法签名中声明
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
