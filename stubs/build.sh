#!/bin/sh
# Build step run by Maven (generate-sources): resources with aapt2, the engine stand-in library with gcc.
# $1 is the JDK home (for jni.h).
set -e
mkdir -p target/generated-sources/r target/native
# Stable ids: every resource keeps the id that the committed R gives it.
awk '/static final class/ { type = $5 } /static final int/ { sub(";", "", $7); print "com.elnera.mengxiyou.zqbsdk:" type "/" $5 " = " $7 }' \
	src/main/java/com/elnera/mengxiyou/zqbsdk/R.java > target/stable-ids.txt
aapt2 compile --dir src/main/res -o target/res.zip
aapt2 link -o target/resources.ap_ -I /usr/share/android-framework-res/framework-res.apk \
	--manifest src/main/AndroidManifest.xml -A src/main/assets --stable-ids target/stable-ids.txt \
	--java target/generated-sources/r --custom-package com.elnera.open target/res.zip
gcc -shared -fPIC -I"$1/include" -I"$1/include/linux" stubs/cocos2dcpp.c -o target/native/libcocos2dcpp.so
cd target/monitor && jar xf monitor-1.8.0.aar classes.jar
