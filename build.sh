# Run by the pom (generate-sources): puts the AARs' classes into target/classes and has aapt make R
# (the app's and the libraries') and target/app.ap_ for Robolectric.
set -e
T=target
rm -rf $T/aar; mkdir -p $T/aar $T/classes $T/generated-sources/r
S= ; P= ; i=0
for a in $(tr ':' ' ' < $T/aars.txt); do
  i=$((i+1)); d=$T/aar/$i
  unzip -qo "$a" -d $d
  [ -f $d/classes.jar ] && unzip -qo $d/classes.jar -d $T/classes
  [ -d $d/res ] && S="$S -S $d/res"
  P="$P:$(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -n1)"
done
aapt package -f -m --auto-add-overlay -J $T/generated-sources/r \
  -M src/main/AndroidManifest.xml -S src/main/res -A src/main/assets $S --extra-packages ${P#:} \
  -I /usr/share/android-framework-res/framework-res.apk -F $T/app.ap_
