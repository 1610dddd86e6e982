/*
 * A lazily created shared instance makes writes and reads take turns on the written flag under its
 * own monitor. write waits while the flag is true, appends fixed text to the file, sets the flag
 * and wakes one waiter. read waits while the flag is false, reads every line while printing the
 * thread name for each, clears the flag and wakes one waiter. A read before any write blocks, and
 * so does a second write until a read occurs.
 */
package com.bellalia.mediecinelibraryrealizedoctor.utils;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.InputStreamReader;
import java.io.OutputStreamWriter;

public class FileUtils {
    boolean written = false;

    static FileUtils fileutils;

    /**
     * Synchronized on the class so concurrent first calls create only one instance.
     */
    public static synchronized FileUtils getFileUtilsInstance(){
        if(fileutils == null){
            fileutils = new FileUtils();
        }
        return fileutils;
    }
    public synchronized void read(String path) throws Exception {
        //判断是否允许读数据
        while (!written) {
            // Looping rechecks the flag after each wake, since notify may wake a thread whose turn
            // has not come.
            this.wait();
        }

        //读数据
        BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(new FileInputStream(path)));
        //循环读取文件内容
        while (bufferedReader.readLine() != null) {
            System.out.println(Thread.currentThread().getName());
        }
        bufferedReader.close();
        //读完后设置标志为false，提示可以写数据
        written = false;
        this.notify();
    }

    public synchronized void write(String path) throws Exception {
        //判断是否允许写数据
        while (written) {
            this.wait();
        }

        //写数据
        BufferedWriter bufferedWriter = new BufferedWriter(new OutputStreamWriter(new FileOutputStream(path, true)));
        bufferedWriter.write("Hello World   ");
        bufferedWriter.close();

        System.out.println(Thread.currentThread().getName());

        //写完后设置标志为true，提示可读取数据
        written = true;
        this.notify();
    }
}
