#!/usr/bin/env bash
# Starts the outside hosts the app talks to, all on loopback, for a run on this machine:
# mosquitto (MQTT 5 broker), vsftpd (update files and uploads, under /srv/charamel-ftp) and the
# stand-in servers of stubs/servers (CTM, CROMS, edge manager, CMS and its media over HTTP), and the
# cloud speech stand-in of stubs/speech on 127.0.0.1:50051 (its recognition answers the text in
# $CHARAMEL_HOST_LOGS/stt-text.txt, /tmp/charamel-hosts/stt-text.txt by default).
# It also installs the stand-in for the device's logcat (stubs/logcat) as /usr/local/bin/logcat.
# Arguments go to stubs/servers/charamel_servers.py (the tester's control commands and missions).
# Needs Debian's mosquitto, vsftpd, python3-paho-mqtt, espeak-ng, lame and Maven; run as root.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
logs=${CHARAMEL_HOST_LOGS:-/tmp/charamel-hosts}
mkdir -p "$logs"

pgrep -x mosquitto >/dev/null || mosquitto -d -c "$here/servers/mosquitto.conf"

id charamel >/dev/null 2>&1 || useradd -d /srv/charamel-ftp -m -s /bin/bash charamel
echo 'charamel:charamel-ftp' | chpasswd
# The app update's own account (AppUpdateServiceConfig), in the same folder.
id update-user >/dev/null 2>&1 || useradd -d /srv/charamel-ftp -M -s /bin/bash update-user
echo 'update-user:FTP_PASSWORD_PLACEHOLDER' | chpasswd
mkdir -p /srv/charamel-ftp/mini/charamel_mini/tm/release /var/run/vsftpd/empty
chown -R charamel: /srv/charamel-ftp
# vsftpd stays in the foreground of its own job, so that its pid is the one a next start stops.
[ -f "$logs/vsftpd.pid" ] && kill "$(cat "$logs/vsftpd.pid")" 2>/dev/null && sleep 1 || true
nohup /usr/sbin/vsftpd "$here/ftp/vsftpd.conf" > "$logs/vsftpd.log" 2>&1 &
echo $! > "$logs/vsftpd.pid"

install -m 755 "$here/logcat/logcat" /usr/local/bin/logcat

[ -f "$logs/servers.pid" ] && kill "$(cat "$logs/servers.pid")" 2>/dev/null || true
nohup /usr/bin/python3 "$here/servers/charamel_servers.py" "$@" > "$logs/servers.log" 2>&1 &
echo $! > "$logs/servers.pid"
sleep 1

# The speech stand-in is built (in the foreground, so that no other build runs beside it) and run
# from a target folder of its own, which the reactor's build (mvn test) does not touch.
speech_dir="$logs/speech-target"
[ -f "$logs/speech.pid" ] && kill "$(cat "$logs/speech.pid")" 2>/dev/null || true
touch "$logs/stt-text.txt"
mvn -B -q -f "$here/speech/pom.xml" compile -Dspeech.build.dir="$speech_dir"
nohup mvn -B -q -f "$here/speech/pom.xml" exec:java -Dspeech.build.dir="$speech_dir" \
    -Dexec.args="--port 50051 --text-file $logs/stt-text.txt" > "$logs/speech.log" 2>&1 &
echo $! > "$logs/speech.pid"
for _ in $(seq 60); do
  grep -q listening "$logs/speech.log" && break
  sleep 1
done
echo "hosts started; stand-in servers log: $logs/servers.log, speech stand-in log: $logs/speech.log"
