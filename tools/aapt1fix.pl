#!/usr/bin/perl
# aapt1fix.pl FW_ATTRS_FILE COMPAT_ATTRS_OUT RES_DIR
# Rewrites an AAR's res/ (compiled for aapt2 / newer SDKs) in place so that aapt1 + API-29 framework-res accept it.
use strict; use warnings; use File::Find;
my ($fwfile, $compat, $res) = @ARGV;
open my $fh, '<', $fwfile or die "$fwfile: $!"; my %fw = map { chomp; $_ => 1 } <$fh>; close $fh;
my (@files, %macro, %need);
# resources only for API 30+ (dynamic colors @android:color/system_*, new attrs): drop; SDK-35 runtime falls back to the unversioned ones
opendir my $dh, $res or die; for my $q (readdir $dh) { system('rm', '-rf', "$res/$q") if $q =~ /-v(3\d|[4-9]\d)\b/ } closedir $dh;
find(sub { push @files, $File::Find::name if /\.xml$/ && -f $_ }, $res);
sub slurp { local $/; open my $f, '<', $_[0] or die; my $s = <$f>; close $f; $s }
sub spew { open my $f, '>', $_[0] or die; print $f $_[1]; close $f }
# pass 1: <macro> (aapt2-only) definitions
for my $f (grep { m{/values[^/]*/} } @files) {
  my $s = slurp($f);
  next unless $s =~ /<macro\b/;
  while ($s =~ m{<macro\s+name="([^"]+)"\s*>(.*?)</macro>}gs) { $macro{$1} = $2; }
  $s =~ s{[ \t]*<macro\s+name="[^"]+"\s*>.*?</macro>\s*\n?}{}gs;
  spew($f, $s);
}
for my $f (@files) {
  my $s = slurp($f); my $o = $s;
  $s =~ s{\@macro/([A-Za-z0-9_.]+)}{exists $macro{$1} ? $macro{$1} : "\@macro/$1"}ge;
  if ($f =~ m{/values[^/]*/}) {
    $s =~ s{<id\s+name="([^"]+)"\s*/>}{<item type="id" name="$1"/>}g;                 # aapt2 <id/> shorthand
    $s =~ s{<id\s+name="([^"]+)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
    $s =~ s{<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>}{<item name="$1" type="dimen" format="fraction">$2</item>}g;
    # <attr name="android:X" .../> : known X -> drop format (re-declaration); unknown X (API 30+) -> local attr android_X
    $s =~ s{<attr\b([^>]*?)/>}{
      my $a = $1;
      if ($a =~ /name="android:([^"]+)"/) {
        my $n = $1;
        if ($fw{$n}) { $a =~ s/\s+format="[^"]*"//; "<attr$a/>" }
        else { $need{$n} = 1; "<attr name=\"android_$n\"/>" }
      } else { "<attr$a/>" }
    }ge;
    # style items for framework attrs this aapt doesn't know: drop
    $s =~ s{[ \t]*<item\s+name="android:([A-Za-z0-9_]+)"[^>]*>.*?</item>\s*\n?}{$fw{$1} ? $& : ''}gse;
    $s =~ s{[ \t]*<item\s+name="android:([A-Za-z0-9_]+)"[^>]*/>\s*\n?}{$fw{$1} ? $& : ''}gse;
  } else {
    $s =~ s{="\@id/}{="\@+id/}g;                                                        # forward @id refs
    $s =~ s{\s+android:([A-Za-z0-9_]+)="[^"]*"}{$fw{$1} ? $& : ''}ge;                   # attrs newer than API 29
  }
  spew($f, $s) if $s ne $o;
}
if (%need) {
  my %have; if (-f $compat) { for (split /\n/, slurp($compat)) { $have{$1} = 1 if /name="android_([^"]+)"/ } }
  open my $c, '>>', $compat or die; print $c qq{<attr name="android_$_" format="reference|string|integer|float|boolean|color|dimension|fraction"/>\n} for grep { !$have{$_} } sort keys %need; close $c;
}
