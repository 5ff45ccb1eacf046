/*
 * Command-line entry point that takes a file path as its first argument, checks that the path
 * exists, and prints the string returned by MD5.MD5File for it. It prints a message instead when
 * the result is null, the file is missing, or no argument is given.
 */
package org.apache.java.security;

import java.io.File;

public class MD5Test {

    /**
     * 判断某一个文件是否存在于给定的路径中.
     *
     * @param filename 指定文件名
     * @return 文件是否存在
     */
    public static boolean isFileExist(String filename) {
        File file = new File(filename);
        return file.exists();
    }

    private static void print(String info) {
        System.out.println(info);
    }

    public static void main(String[] args) {
        if ((args != null) && (args.length > 0)) {
            String filename = args[0];
            if (isFileExist(filename)) {
                MD5 md5 = new MD5();
                String md5str = md5.MD5File(filename);
                // A null result from MD5File is reported as a file error rather than printed.
                if (md5str != null) {
                    print(md5str);
                } else {
                    print("The file have error.");
                }
            } else {
                print("The file is not Exist.");
            }

        } else {
            print("Usage: MD5Test filename");
        }
    }

}
