#!/usr/bin/env bash
# Puts the AAR dependencies' classes on the class paths and links every resource with Debian's
# aapt into R classes and target/resources.ap_ (read by Robolectric). Run by Maven in
# generate-sources; $1 is the build directory. The AAR lists come from dependency:build-classpath.
set -euo pipefail
target=$1
aars=$target/aar
rm -rf "$aars" "$target/generated-sources/r"
mkdir -p "$aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r"

main_list=$(tr ':' '\n' < "$target/aars-main.txt")
test_list=$(tr ':' '\n' < "$target/aars-test.txt")

unpack() { # aar, classes folder
  local dir=$aars/$(basename "$1" .aar)
  mkdir -p "$dir"
  unzip -qo "$1" -d "$dir"
  for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
    [ -f "$jar" ] && unzip -qo "$jar" -d "$2" -x 'META-INF/*'
  done
  return 0
}

res_args=(-S src/main/res)
packages=()
for aar in $main_list; do
  unpack "$aar" "$target/classes"
  dir=$aars/$(basename "$aar" .aar)
  if [ -d "$dir/res" ]; then
    # aapt 10 reads neither <id name=""/> nor format= on android: attributes of a styleable,
    # nor an attribute listed twice in one styleable.
    find "$dir/res" -name '*.xml' -path '*values*' -exec perl -0pi -e '
      s/<id name="([^"]*)"\s*\/>/<item type="id" name="$1"\/>/g;
      s{(<declare-styleable[^>]*>)(.*?)(</declare-styleable>)}{
        my ($open, $body, $close) = ($1, $2, $3); my %seen;
        $body =~ s{<attr\b([^>]*)>}{ my $a = $1; $a =~ s/\s+format="[^"]*"// if $a =~ /name="android:/; "<attr$a>" }ge;
        $body =~ s{\s*<attr name="([^"]*)"[^>]*/>}{ $seen{$1}++ ? "" : $& }ge;
        "$open$body$close" }gse' {} +
    res_args+=(-S "$dir/res")
  fi
  if [ -s "$dir/R.txt" ]; then
    packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
  fi
done

for aar in $test_list; do
  case " $(echo $main_list) " in
    *" $aar "*) ;;
    *) unpack "$aar" "$target/test-classes" ;;
  esac
done

# Some libraries name @id/x with no @+id/x before it: declare every id once more, last.
ids=$target/aar/ids/values
mkdir -p "$ids"
{
  echo '<resources>'
  grep -rhoE '@\+?id/[A-Za-z0-9_]+' src/main/res "$aars"/*/res 2>/dev/null | sed 's/.*id\///' | sort -u |
    sed 's/.*/  <item type="id" name="&"\/>/'
  echo '</resources>'
} > "$ids/ids.xml"
res_args+=(-S "$target/aar/ids")

extra=$(IFS=:; echo "${packages[*]}")
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml "${res_args[@]}" \
  -A src/main/assets -I /usr/share/android-framework-res/framework-res.apk \
  -J "$target/generated-sources/r" --extra-packages "$extra" -F "$target/resources.ap_"
