#!/usr/bin/env bash
# Run by Maven before compiling: unpacks the AndroidX AARs that Maven copied to target/aar, puts their
# classes in target/classes, and has Debian's aapt make R and the resource package that Robolectric reads.
set -e
cd target
mkdir -p classes/com/android/tools r
res=() packages=
for aar in aar/*.aar; do
	dir=${aar%.aar}
	unzip -qo "$aar" -d "$dir"
	unzip -qo "$dir/classes.jar" -d classes
	[ -d "$dir/res" ] && res+=(-S "$dir/res")
	[ -s "$dir/R.txt" ] && packages+=:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")
done
aapt package -f --auto-add-overlay -M ../src/main/AndroidManifest.xml -I /usr/share/android-framework-res/framework-res.apk \
	-S ../src/main/res "${res[@]}" -A ../src/main/assets --extra-packages "${packages#:}" -m -J r -F resources.ap_
printf 'android_resource_apk=%s\nandroid_merged_manifest=%s\nandroid_custom_package=com.wellatix.common.english.mistakes\n' \
	"$PWD/resources.ap_" "$(cd ../src/main && pwd)/AndroidManifest.xml" > classes/com/android/tools/test_config.properties
