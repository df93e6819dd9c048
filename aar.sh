#!/bin/sh
# Unpacks each AAR's classes into target/classes and makes R for the app and the AARs with aapt.
set -e
cd target
res="" pkgs=""
for aar in aar/*.aar; do
	dir=${aar%.aar}
	rm -rf "$dir" && unzip -qo "$aar" -d "$dir"
	[ -f "$dir/classes.jar" ] && unzip -qo "$dir/classes.jar" -d classes
	[ -d "$dir/res" ] && res="$res -S $dir/res"
	[ -s "$dir/R.txt" ] && pkgs="$pkgs:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml")"
done
mkdir -p r
aapt package -f -m --auto-add-overlay --extra-packages "${pkgs#:}" -M ../src/main/AndroidManifest.xml \
	-S ../src/main/res $res -A ../src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
	-J r -F app.ap_
