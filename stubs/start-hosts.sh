#!/usr/bin/env bash
# Starts the outside hosts the app talks to, all on loopback, for a run on this machine:
# mosquitto (MQTT 5 broker), vsftpd (update files and uploads, under /srv/charamel-ftp) and the
# stand-in servers of stubs/servers (CTM, CROMS, edge manager, CMS and its media over HTTP).
# It also installs the stand-in for the device's logcat (stubs/logcat) as /usr/local/bin/logcat.
# Arguments go to stubs/servers/charamel_servers.py (the tester's control commands and missions).
# Needs Debian's mosquitto, vsftpd, python3-paho-mqtt; run as root.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
logs=${CHARAMEL_HOST_LOGS:-/tmp/charamel-hosts}
mkdir -p "$logs"

pgrep -x mosquitto >/dev/null || mosquitto -d -c "$here/servers/mosquitto.conf"

id charamel >/dev/null 2>&1 || useradd -d /srv/charamel-ftp -m -s /bin/bash charamel
echo 'charamel:charamel-ftp' | chpasswd
mkdir -p /srv/charamel-ftp/mini/charamel_mini/tm/release /var/run/vsftpd/empty
chown -R charamel: /srv/charamel-ftp
# A vsftpd that apt started runs with its own settings (no uploads): this one takes its place.
pkill -x vsftpd || true
sleep 1
/usr/sbin/vsftpd "$here/ftp/vsftpd.conf"

install -m 755 "$here/logcat/logcat" /usr/local/bin/logcat

pkill -f charamel_servers.py || true
nohup /usr/bin/python3 "$here/servers/charamel_servers.py" "$@" > "$logs/servers.log" 2>&1 &
sleep 1
echo "hosts started; stand-in servers log: $logs/servers.log"
