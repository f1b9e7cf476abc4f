#!/usr/bin/perl
# Unpacks the AARs that Maven copied to <target>/aars, puts their classes on the class path, rewrites their res/
# so that Debian's aapt 1 compiles them with the app's, runs aapt, and writes one R class per library package
# and Robolectric's test_config.properties. Usage: aar.pl <target> <app res> <app manifest> <app package>
use strict; use warnings; use File::Path qw(make_path remove_tree); use File::Find;
my ($t, $appres, $manifest, $pkg) = @ARGV;
my (@resdirs, %libs, %macro);
remove_tree("$t/aar", "$t/res-gen"); make_path("$t/classes", "$t/res-gen/java", "$t/res-gen/assets");
sub slurp { open my $f, '<', $_[0] or die "$_[0]: $!"; local $/; my $s = <$f>; close $f; $s }
sub spew { open my $f, '>', $_[0] or die "$_[0]: $!"; print $f $_[1]; close $f }
for my $aar (sort glob "$t/aars/*.aar") {
  (my $name = $aar) =~ s{.*/|\.aar$}{}g;
  my $d = "$t/aar/$name"; make_path($d);
  system("unzip", "-qo", $aar, "-d", $d) == 0 or die "unzip $aar";
  for my $jar (grep { -f } "$d/classes.jar", glob("$d/libs/*.jar")) {
    system("unzip", "-qo", $jar, "-d", "$t/classes") == 0 or die "unzip $jar";
  }
  my ($p) = slurp("$d/AndroidManifest.xml") =~ /package="([^"]+)"/;
  $libs{$p} = "$d/R.txt" if $p && -s "$d/R.txt";
  next unless -d "$d/res";
  find({ no_chdir => 1, wanted => sub { return unless -f && /\.xml$/; my $s = slurp($_); $macro{$1} = $2 while $s =~ /<macro name="([^"]+)">([^<]*)<\/macro>/g } }, "$d/res");
  push @resdirs, $d;
}
for my $d (@resdirs) { make_path("$d/res-fixed");                                    # rewrite each library's res/ into res-fixed/
  for my $sub (glob "$d/res/*") {
    (my $q = $sub) =~ s{.*/}{};
    next if $q =~ /-v(\d+)(?:-|$)/ && $1 > 29;               # rule 4: -v31 and up
    make_path("$d/res-fixed/$q");
    for my $f (glob "$sub/*") {
      (my $base = $f) =~ s{.*/}{};
      if ($f !~ /\.xml$/) { system("cp", $f, "$d/res-fixed/$q/$base"); next }
      my $s = slurp($f);
      $s =~ s/<macro name="[^"]+">[^<]*<\/macro>\s*//g;                   # rule 1
      1 while $s =~ s/\@macro\/([\w.]+)/$macro{$1}/g;
      $s =~ s/<id name="([^"]+)"\s*\/>/<item name="$1" type="id"\/>/g;     # rule 2
      $s =~ s/<attr name="android:lStar"\s*\/>//g;                          # rule 3
      $s =~ s/"\@id\//"\@+id\//g if $q =~ /^layout/;                       # rule 5
      $s =~ s/<attr format="[^"]*" name="(android:[^"]+)"\s*\/>/<attr name="$1"\/>/g;   # rule 6
      $s =~ s/<dimen name="([^"]+)">([^<]*%)<\/dimen>/<item name="$1" type="dimen" format="fraction">$2<\/item>/g; # rule 7
      spew("$d/res-fixed/$q/$base", $s);
    }
  }
}
my @cmd = ("aapt", "package", "-f", "-m", "--auto-add-overlay", "-J", "$t/res-gen/java", "-M", $manifest,
  "-I", "/usr/share/android-framework-res/framework-res.apk", "-S", $appres, (map { ("-S", "$_/res-fixed") } @resdirs),
  "--output-text-symbols", "$t/res-gen", "-F", "$t/res-gen/resources.ap_");
system(@cmd) == 0 or die "aapt failed";
my %val;                                                      # final values: "type name" -> value
for (split /\n/, slurp("$t/res-gen/R.txt")) { $val{"$2 $3"} = $4 if /^int(\[\])? (\w+) (\w+) (.*)$/ }
for my $p (sort keys %libs) {                                # rule 8: one R class per library package
  my (%cls, $sty, @ids, %kids);
  my $flush = sub {
    return unless defined $sty;                               # rule 3b: rebuild the styleable from its children
    my @k = map { my ($n, $i) = @$_; [$n, $n =~ /^android_/ ? hex($ids[$i]) : hex($val{"attr $n"} // "0")] } @{$kids{$sty} // []};
    my @sorted = sort { $a->[1] <=> $b->[1] } @k;
    push @{$cls{styleable}}, "public static final int[] $sty = {" . join(",", map { sprintf "0x%08x", $_->[1] } @sorted) . "};";
    for my $i (0 .. $#sorted) { push @{$cls{styleable}}, "public static final int ${sty}_$sorted[$i][0] = $i;" }
    undef $sty;
  };
  for (split /\n/, slurp($libs{$p})) {
    if (/^int\[\] styleable (\w+) \{\s*(.*?)\s*\}/) { $flush->(); $sty = $1; @ids = split /\s*,\s*/, $2; $kids{$sty} = []; next }
    if (/^int styleable (\w+) (\d+)/ && defined $sty && index($1, "${sty}_") == 0) { push @{$kids{$sty}}, [substr($1, length($sty) + 1), $2]; next }
    $flush->();
    next unless /^int (\w+) (\w+) /;
    push @{$cls{$1}}, "public static final int $2 = " . ($val{"$1 $2"} // "0") . ";";
  }
  $flush->();
  (my $dir = "$t/res-gen/java/$p") =~ s{\.}{/}g; make_path($dir);
  spew("$dir/R.java", "package $p;\npublic final class R {\n" . join("", map { "public static final class $_ {\n" . join("\n", @{$cls{$_}}) . "\n}\n" } sort keys %cls) . "}\n");
}
make_path("$t/test-classes/com/android/tools");
spew("$t/test-classes/com/android/tools/test_config.properties", "android_resource_apk=$t/res-gen/resources.ap_\n"
  . "android_merged_manifest=$manifest\nandroid_merged_assets=$t/res-gen/assets\n"
  . "android_custom_package=$pkg\n");
