#!/usr/bin/env bash
# Writes the values resources that aapt compiles, all from R.java: public.xml
# gives every resource R.java's own id, ids.xml defines R.id's entries, and
# dimens.xml holds the sdp sizes: N dp under sw330dp, N * X / 300 dp in values-swXdp.
# Usage: gen-values.sh R.java OUT_DIR
set -eu
rm -rf "$2"
mkdir -p "$2/values"
awk -v out="$2" '
function dimens(dir, x,    f, name) {
  system("mkdir -p " dir)
  f = dir "/dimens.xml"
  print "<resources>" > f
  for (name in sizes) printf "    <dimen name=\"%s\">%.2fdp</dimen>\n", name, sizes[name] * x / 300 > f
  print "</resources>" > f
  close(f)
}
BEGIN {
  pub = out "/values/public.xml"; ids = out "/values/ids.xml"
  print "<resources>" > pub; print "<resources>" > ids
}
/public static final class / { type = $5 }
/public static final int / {
  name = $5; id = $7; sub(/;/, "", id)
  printf "    <public type=\"%s\" name=\"%s\" id=\"%s\"/>\n", type, name, id > pub
  if (type == "id") printf "    <item type=\"id\" name=\"%s\"/>\n", name > ids
  if (type == "dimen") { n = name; gsub(/[^0-9]/, "", n); sizes[name] = name ~ /minus/ ? -n : n }
}
END {
  print "</resources>" > pub; print "</resources>" > ids
  dimens(out "/values", 300)
  for (x = 330; x <= 1200; x += 30) dimens(out "/values-sw" x "dp", x)
}' "$1"
