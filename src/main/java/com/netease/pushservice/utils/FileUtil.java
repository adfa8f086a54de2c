package com.netease.pushservice.utils;

import android.os.Environment;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintWriter;
import java.io.UnsupportedEncodingException;
import java.util.HashSet;
import java.util.Properties;
import java.util.Set;

/**
 * Util class for Push SDK file access of data
 * 
 */
public class FileUtil {

  private static final String LOGTAG = LogUtil
      .makeLogTag(FileUtil.class);

  /**
   * Decodes a base64 string into UTF-8 text.
   * @param value the base64 string
   * @return the decoded text, or "" if it cannot be decoded
   */
  public static String binary2str(String value) {
    if(value==null||value.equals("")){
      return "";
    }
    byte[] bytes = Base64.decode(value);
    if(bytes==null){
      return "";
    }
    try {
      return new String(bytes,"utf-8");
    } catch (UnsupportedEncodingException e) {
      LogUtil.e(LOGTAG,"new string error -->UnsupportedEncodingException",e);
    }
    return "";
  }

  /**
   * If a file exists or not.
   * @param filename the file name
   * @return If the file exists or not
   */
  public static boolean dataFileExists(String filename) {
    LogUtil.d(LOGTAG, "dataFileExists()...");
    File f = new File(getDataPath(filename));
    if (f.exists()) {
      return true;
    }
    return false;
  }
  
  /**
   * Deletes the data file by name.
   * @param filename the file name
   */
  public static void deleteFile(String filename) {
    LogUtil.d(LOGTAG, "deleteFile()...");
    if (!dataFileExists(filename)) {
      return;
    }
    File f = new File(getDataPath(filename));
    f.delete();
  }

  /**
   * Returns the Properties value map object of a file.
   * @param filename name of the file
   * @return A properties object of a file
   */
  public static Properties getAllProperties(String filename) {
    LogUtil.d(LOGTAG, "getAllValues()...");

    String path = getDataPath(filename);
    // return null if the file not exists
    if (!dataFileExists(filename)) {
      return null;
    }
    Properties p = new Properties();
    try {
      InputStream in = new BufferedInputStream(new FileInputStream(path));
      p.load(in);
      in.close();
    } catch (IOException e) {
      LogUtil.e(LOGTAG, "get property failed -->IOException", e);
      return null;
    }
    return p;
  }
  
  /**
   * Returns the data file path of a file.
   * @param filename the file name
   * @return the data file path of a file
   */
  private static String getDataPath(String filename) {
    LogUtil.d(LOGTAG, "getDataPath()...");
    filename = str2binary(filename);
    String sdcardPath = Environment.getExternalStorageDirectory()
        .getAbsolutePath();
    String path = sdcardPath + File.separator + "netease_pushservice";
    File f = new File(path);
    if (!f.exists()) {
      f.mkdir();
    }

    return path + File.separator + filename;
  }

  /**
   * Gets a property of a file by key name
   * @param filename file name
   * @param key key of the file
   * @return the String value of the key 
   */
  public static String getProperty(String filename, String key) {
    LogUtil.d(LOGTAG, "getValue()...");

    String path = getDataPath(filename);
    // return null if the file not exists
    if (!dataFileExists(filename)) {
      return null;
    }
    Properties p = new Properties();
    try {
      InputStream in = new BufferedInputStream(new FileInputStream(path));
      p.load(in);
      in.close();
      String value = p.getProperty(str2binary(key));
      value =binary2str(value);
      if (value.equals("")) {
        return null;
      }
      return value;
    } catch (Exception e) {
      LogUtil.e(LOGTAG, "get property failed -->IOException", e);
      return null;
    }
  }

  /**
   * Reads the decoded values, one per line, from a data file by name
   * @param filename the name of the data file
   * @return Set<String> set of the values, or null if the file does not exist
   */
  public static Set<String> getValues(String filename) {
    LogUtil.d(LOGTAG, "getValues()...");
    
    // return null if the file not exists
    if (!dataFileExists(filename)) {
      return null;
    }
    String path = getDataPath(filename);

    Set<String> values = new HashSet<String>();
    String line="";
    try {
      BufferedReader reader = new BufferedReader(new FileReader(new File(path)));
      while ((line = reader.readLine()) !=null) {
        if(line.equals("")){
          continue;
        }
        LogUtil.i(LOGTAG, "value is :"+line);
        line = binary2str(line);
        if(line.equals("")||line==null){
          continue;
        }
        values.add(line);
      }
      reader.close();
    } catch (IOException e) {
      LogUtil.e(LOGTAG, "read value failed -->IOException", e);
    }

    return values;
  }

  /**
   * Removes a value of file by key
   * @param filename the name of the properties file
   * @param key the key to be removed
   */
  public static void removeValue(String filename, String key) {
    LogUtil.d(LOGTAG, "removeValue()...");
    LogUtil.i(LOGTAG,"filename:"+filename+", key:"+key);
    // return if the file not exists
    if (!dataFileExists(filename)) {
      return;
    }
    String path = getDataPath(filename);
    Properties p = new Properties();
    try {
      InputStream in = new FileInputStream(path);
      p.load(in);
      p.remove(str2binary(key));
      in.close();
      OutputStream out = new FileOutputStream(path);
      p.store(out, "Remove '"+key+"' value");
      out.close();
    } catch (IOException e) {
      LogUtil.e(LOGTAG, "remove property failed -->IOException");
    }
  }

  /**
   * Encodes the UTF-8 bytes of a string as base64
   * @param value the text to encode
   * @return the base64 string, or "" for null or empty input
   */
  public static String str2binary(String value) {
    byte[] bytes = null;
    if(value!=null&&!value.equals("")){
      try {
        bytes = value.getBytes("utf-8");
        
      } catch (UnsupportedEncodingException e) {
        LogUtil.e(LOGTAG, "string get bytes failed -->UnsupportedEncodingException",e);
      }
    }
    if(bytes==null){
      return "";
    }
    value = Base64.encode(bytes);
    return value;
  }


  /**
   * Writes a property into file
   * @param filename file name
   * @param key key of the property
   * @param value value of the key
   */
  public static void writeProperty(String filename, String key, String value) {
    LogUtil.d(LOGTAG, "writeProperty()...");
    String path = getDataPath(filename);

    Properties p = new Properties();
    try {
      File f = new File(path);
      if (!f.exists()) {
        f.createNewFile();
      }
      InputStream in = new FileInputStream(f);
      p.load(in);
      in.close();
      OutputStream out = new FileOutputStream(path);
      p.setProperty(str2binary(key), str2binary(value));
      p.store(out, "Update '" + key + "' value");
      out.close();
    } catch (Exception e) {
      LogUtil.e(LOGTAG, "write property failed -->IOException", e);
    }
  }

  /**
   * Appends an encoded value as a line to a data file by file name
   * @param filename name of the file
   * @param value value to be written
   */
  public static void writeValue(String filename, String value) {
    LogUtil.d(LOGTAG, "writeValue()...");
    LogUtil.i(LOGTAG,"filename:"+filename+", value:"+value);
    String path = getDataPath(filename);
    PrintWriter pw = null;
    try {
      File f = new File(path);
      if (!f.exists()) {
        f.createNewFile();
      }
      pw = new PrintWriter(new FileWriter(f, true));
      value = str2binary(value);
      pw.println(value);
      pw.flush();
      pw.close();
    } catch (IOException e) {
      LogUtil.e(LOGTAG, "write value failed -->IOException", e);
    }
  }

  /**
   * Appends a set of values to a data file by file name
   * @param filename file name
   * @param values the value set
   */
  public static void writeValues(String filename, Set<String> values) {
    LogUtil.d(LOGTAG, "writeValues()...");
    
    for (String s : values) {
      writeValue(filename, s);
    }
  }
}
