#!/usr/bin/env perl
# Rewrites a copy of an AAR's res/ into what Debian's aapt (older than the libraries) reads:
# <id> tags become <item type="id">, @macro/ references take the macro's value and the macros go,
# an attribute named twice in one declare-styleable is kept once, @id/ in files becomes @+id/, app:alpha
# becomes android:alpha, and resources for API 31 and up (which this framework-res lacks) go.
use strict; use warnings; use File::Find; use File::Path qw(remove_tree);
my $dir = shift or die "usage: aar-res.pl <res dir>\n";
remove_tree(grep { -d } glob("$dir/*-v3[1-9]* $dir/*-v[4-9][0-9]*"));   # this framework-res predates API 31
my %fw = map { $_ => 1 } `aapt dump resources /usr/share/android-framework-res/framework-res.apk` =~ m{android:attr/(\w+)}g;
my (@files, %macro);
find(sub { push @files, $File::Find::name if /\.xml$/ }, $dir);
sub slurp { local $/; open(my $h, '<', $_[0]) or die $!; my $c = <$h>; close $h; $c }
for my $f (@files) { my $c = slurp($f); $macro{$1} = $2 while $c =~ m{<macro name="([^"]+)">\s*(.*?)\s*</macro>}gs; }
for my $f (@files) {
  my $c = slurp($f); my $o = $c;
  $c =~ s{<id name="([^"]*)"\s*/>}{<item type="id" name="$1"/>}g;
  $c =~ s{<id name="([^"]*)"\s*>\s*</id>}{<item type="id" name="$1"/>}g;
  $c =~ s{<macro\b.*?</macro>}{}gs;
  for (1 .. 3) { $c =~ s{\@macro/([\w.]+)}{$macro{$1} // "\@null"}ge; }
  $c =~ s{(<declare-styleable\b.*?</declare-styleable>)}{ my %s; (my $b = $1) =~ s{(<attr name="([^"]+)"[^>]*?/>)}{ $s{$2}++ ? "" : $1 }ge; $b }gse;
  $c =~ s{<attr name="android:(\w+)"[^>]*?/>}{ $fw{$1} ? $& : "" }ge;   # attributes newer than this framework-res
  $c =~ s{"\@id/}{"\@+id/}g if $f !~ m{/values[^/]*/};
  $c =~ s{<attr format="\w+" name="android:}{<attr name="android:}g;
  $c =~ s{\bapp:alpha=}{android:alpha=}g;
  $c =~ s{(<dimen name="[^"]+">)[\d.]+%(</dimen>)}{${1}0dp$2}g;   # no fraction dimens here; only view-based Material styles use them
  if ($c ne $o) { open(my $h, '>', $f) or die $!; print $h $c; close $h; }
}
