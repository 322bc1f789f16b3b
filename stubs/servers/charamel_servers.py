#!/usr/bin/python3
"""
Stand-in for the servers on the other side of the robot app, for runs on this machine only:
the CTM control server, the CROMS fleet server, the edge manager and the CMS, all over one MQTT 5
broker (Debian's mosquitto on 127.0.0.1:1883), plus the CMS media over HTTP on loopback.
It is a plain replacement written from the app's own topics and payloads, not any vendor's server.

What it answers:
  CTM    robot/{sn}/register -> register response; robot/{sn}/map/request -> map response
         (asks for the upload when it has no map of that name and size, then stores the chunks);
         monitoring, location and control acks are printed; --control/--say/--navigate send
         control commands to robot/{sn}/control.
  CROMS  {model}/croms/req robot.resolve -> croms/{model}/res; {model}/{robotId}/croms/req
         manifest.get (the --manifest file, gzip + Base64) and schedule.list (the --schedules file)
         -> croms/{model}/{robotId}/res; mission, state and log reports are printed; --mission
         sends a CROMS command (mission, cancel or anything else) to croms/{model}/{robotId}/cmd;
         --log-request sends to charamel/{robotId}/log/req and the answer is printed.
  Edge   edge/v2/{model}/{robotId}/server/* -> edge/v2/server/{model}/{robotId}/response, and a
         CAPTURE_COMPLETED edgeStatus for each capture request.
  CMS    {prefix}/devices/{id}/contents[/{contentId}] -> the request's response topic, with its
         correlation data; contents come from --cms-dir/<contentId>/content.json and the media
         files beside it, addressed by SHA-256 and served at http://127.0.0.1:{http-port}/media/.
  HTTP   /static/{name}: the files of static/ beside this program (the diagnose test movie), unsigned.

Tester input: each --control / --mission / --log-request value is JSON text or @file (--say, --navigate
and --mode are short forms of --control), optionally prefixed by "+SECONDS:", the wait after the
previous item of its kind (default --delay, 5). Control commands start once the robot has registered
with CTM and its map is settled, missions and log requests once the robot has loaded the CROMS
manifest; each list runs once per start of this program.

Start (after `mosquitto -c stubs/servers/mosquitto.conf`):
  /usr/bin/python3 stubs/servers/charamel_servers.py --say "+20:안녕하세요" --navigate "초기위치" \
      --mission "+20:@stubs/servers/examples/mission-patrol.json" \
      --mission "+30:@stubs/servers/examples/cancel-patrol.json" \
      --mission @stubs/servers/examples/mission-malformed.json \
      --log-request @stubs/servers/examples/log-request.json
Needs Debian's python3-paho-mqtt.
"""

import argparse
import base64
import gzip
import hashlib
import hmac
import http.server
import json
import os
import sys
import tempfile
import threading
import time
import urllib.parse
import uuid
from datetime import datetime, timezone

import paho.mqtt.client as mqtt
from paho.mqtt.packettypes import PacketTypes
from paho.mqtt.properties import Properties

HERE = os.path.dirname(os.path.abspath(__file__))
MIME = {".png": "image/png", ".jpg": "image/jpeg", ".jpeg": "image/jpeg", ".mp4": "video/mp4",
        ".mp3": "audio/mpeg", ".wav": "audio/wav", ".json": "application/json"}


def log(tag, text):
    print("%s [%s] %s" % (datetime.now().strftime("%H:%M:%S.%f")[:-3], tag, text), flush=True)


def now_iso():
    return datetime.now(timezone.utc).strftime("%Y-%m-%dT%H:%M:%S.%f")[:-3] + "Z"


def short(payload, limit=400):
    text = payload if isinstance(payload, str) else payload.decode("utf-8", "replace")
    return text if len(text) <= limit else text[:limit] + "... (%d)" % len(text)


def load_json(path):
    with open(path, encoding="utf-8") as f:
        return json.load(f)


def split_delay(value, default_delay):
    """An optional '+SECONDS:' prefix gives the wait before the item."""
    if value.startswith("+") and ":" in value:
        head, rest = value[1:].split(":", 1)
        return float(head), rest
    return default_delay, value


def tester_items(values, default_delay):
    """'+SECONDS:' prefix, then JSON text or @file; returns (delay, text) pairs."""
    items = []
    for value in values or []:
        delay, value = split_delay(value, default_delay)
        if value.startswith("@"):
            with open(value[1:], encoding="utf-8") as f:
                value = f.read().strip()
        items.append((delay, value))
    return items


class Sequence:
    """Sends the tester's items of one kind in order, each after its delay, once started."""

    def __init__(self, name, items, send):
        self.name, self.items, self.send = name, items, send
        self.started = False

    def start(self):
        if self.started or not self.items:
            return
        self.started = True
        threading.Thread(target=self._run, daemon=True).start()

    def _run(self):
        for delay, text in self.items:
            time.sleep(delay)
            self.send(text)


class CmsContents:
    """Contents of the CMS: one folder per content id with content.json and its media files."""

    def __init__(self, root, base_url, secret, expires_in):
        self.root, self.base_url, self.secret, self.expires_in = root, base_url, secret, expires_in
        self.paths = {}  # sha256 -> media file path, filled as documents are built

    def ids(self):
        if not os.path.isdir(self.root):
            return []
        return sorted(d for d in os.listdir(self.root) if os.path.isfile(os.path.join(self.root, d, "content.json")))

    def summary(self, content_id):
        doc = load_json(os.path.join(self.root, content_id, "content.json"))
        updated = datetime.fromtimestamp(os.path.getmtime(os.path.join(self.root, content_id, "content.json")), timezone.utc)
        return {"contentId": content_id, "contentName": doc["contentName"], "version": doc["version"],
                "updatedAt": updated.strftime("%Y-%m-%dT%H:%M:%SZ")}

    def sign(self, sha, expires):
        return hmac.new(self.secret, ("%s:%d" % (sha, expires)).encode(), hashlib.sha256).hexdigest()[:32]

    def document(self, content_id):
        folder = os.path.join(self.root, content_id)
        doc = load_json(os.path.join(folder, "content.json"))
        files, by_name = [], {}
        for name in sorted(os.listdir(folder)):
            path = os.path.join(folder, name)
            if name == "content.json" or not os.path.isfile(path):
                continue
            with open(path, "rb") as f:
                sha = hashlib.sha256(f.read()).hexdigest()
            self.paths[sha] = path
            by_name[name] = sha
            files.append({"sha256": sha, "mime": MIME.get(os.path.splitext(name)[1].lower(), "application/octet-stream"),
                          "size": os.path.getsize(path), "fileName": name})
        expires = int(time.time()) + self.expires_in

        # The app keeps media under their hash, so the document names each file by its SHA-256.
        def by_hash(node):
            if isinstance(node, dict):
                return {k: by_hash(v) for k, v in node.items()}
            if isinstance(node, list):
                return [by_hash(v) for v in node]
            if isinstance(node, str) and node in by_name:
                return by_name[node]
            return node

        urls = {f["sha256"]: "%s/media/%s?expires=%d&sig=%s" % (self.base_url, f["sha256"], expires, self.sign(f["sha256"], expires))
                for f in files}
        return {"contentId": content_id, "contentName": doc["contentName"], "version": doc["version"],
                "body": by_hash(doc["body"]), "files": files, "fileUrls": urls, "expiresIn": self.expires_in}


def media_handler(contents):
    class Handler(http.server.BaseHTTPRequestHandler):
        def do_GET(self):
            url = urllib.parse.urlparse(self.path)
            query = urllib.parse.parse_qs(url.query)
            sha = url.path.rsplit("/", 1)[-1]
            path = contents.paths.get(sha)
            try:
                expires = int(query.get("expires", ["0"])[0])
            except ValueError:
                expires = 0
            if url.path.startswith("/static/"):
                # Fixed media beside this program (static/), unsigned: the diagnose screen's test movie.
                self.send_file(os.path.join(HERE, "static", os.path.basename(url.path)))
            elif not url.path.startswith("/media/") or path is None:
                self.send_error(404)
            elif query.get("sig", [""])[0] != contents.sign(sha, expires) or time.time() > expires:
                self.send_error(403)
            else:
                self.send_file(path)

        def send_file(self, path):
            if not os.path.isfile(path):
                return self.send_error(404)
            with open(path, "rb") as f:
                data = f.read()
            self.send_response(200)
            self.send_header("Content-Length", str(len(data)))
            self.end_headers()
            self.wfile.write(data)

        def log_message(self, fmt, *args):
            log("HTTP", fmt % args)

    return Handler


class Servers:
    def __init__(self, args):
        self.args = args
        self.model = args.model_code
        self.lock = threading.Lock()
        self.robot_sn = None          # CTM robot id, learnt from its register request
        self.croms_robot_id = None    # CROMS robot id given out by robot.resolve
        self.maps = {}                # uploadId -> {robot, fileName, fileSize, chunks}
        self.robots = dict(r.split("=", 1) for r in args.robot)
        self.manifest = open(args.manifest, encoding="utf-8").read()
        self.schedules = load_json(args.schedules) if args.schedules else []
        base_url = "http://127.0.0.1:%d" % args.http_port
        self.cms = CmsContents(args.cms_dir, base_url, os.urandom(16), args.media_expires)

        self.control_seq = Sequence("control", self.control_items(), self.send_control)
        self.mission_seq = Sequence("mission", tester_items(args.mission, args.delay), self.send_mission)
        self.log_seq = Sequence("log", tester_items(args.log_request, args.delay), self.send_log_request)

        self.client = mqtt.Client(client_id="charamel-servers-" + uuid.uuid4().hex[:6], protocol=mqtt.MQTTv5)
        if args.username:
            self.client.username_pw_set(args.username, args.password)
        self.client.on_connect = self.on_connect
        self.client.on_message = self.on_message

    def control_items(self):
        """--control, --say, --navigate and --mode in the order given, as (delay, JSON text)."""
        items = []
        for kind, value in self.args.controls:
            if kind == "control":
                items += tester_items([value], self.args.delay)
                continue
            delay, value = split_delay(value, self.args.delay)
            task = {"say": {"type": "lowLevel", "lowLevel": {"type": "outputTts", "text": value}},
                    "navigate": {"type": "lowLevel", "lowLevel": {"type": "navigate", "poiName": value}},
                    "mode": {"type": "modeCmd", "modeName": value}}[kind]
            items.append((delay, json.dumps({"type": "runTask", "task": task}, ensure_ascii=False)))
        return items

    # ---------- MQTT ----------

    def run(self):
        server = http.server.ThreadingHTTPServer(("127.0.0.1", self.args.http_port), media_handler(self.cms))
        threading.Thread(target=server.serve_forever, daemon=True).start()
        log("HTTP", "media on http://127.0.0.1:%d/media/ from %s" % (self.args.http_port, self.args.cms_dir))
        self.client.connect(self.args.host, self.args.port, clean_start=True)
        self.client.loop_forever(retry_first_connection=True)

    def on_connect(self, client, userdata, flags, rc, properties=None):
        log("MQTT", "connected to %s:%d (%s)" % (self.args.host, self.args.port, rc))
        m, p = self.model, self.args.cms_prefix
        for topic in ["robot/+/register", "robot/+/map/+", "robot/+/monitoring", "robot/+/location",
                      "robot/+/control/ack", "%s/croms/req" % m, "%s/+/croms/#" % m, "charamel/+/log/res",
                      "edge/v2/%s/+/server/#" % m, "%s/devices/+/contents" % p, "%s/devices/+/contents/+" % p]:
            client.subscribe(topic, qos=1)

    def publish(self, topic, payload, response_to=None, correlation=None, quiet=False):
        props = None
        if correlation is not None:
            props = Properties(PacketTypes.PUBLISH)
            props.CorrelationData = correlation
        data = payload if isinstance(payload, (bytes, bytearray)) else (
            payload if isinstance(payload, str) else json.dumps(payload, ensure_ascii=False))
        self.client.publish(response_to or topic, data, qos=1, properties=props)
        if not quiet:
            log("SEND", "%s %s" % (response_to or topic, short(data)))

    def on_message(self, client, userdata, msg):
        topic, payload = msg.topic, msg.payload
        parts = topic.split("/")
        try:
            if parts[0] == "robot":
                self.on_ctm(parts, payload, msg.properties)
            elif parts[0] == "edge":
                self.on_edge(parts, payload)
            elif parts[0] == "charamel":
                log("LOG", "log response %s" % short(payload))
            elif parts[0] == self.args.cms_prefix:
                self.on_cms(parts, payload, msg.properties)
            elif parts[0] == self.model:
                self.on_croms(parts, payload)
        except Exception as e:  # a bad message from the robot must not stop the stand-in
            log("ERROR", "%s: %r (%s)" % (topic, e, short(payload)))

    @staticmethod
    def reply_props(properties):
        response = getattr(properties, "ResponseTopic", None)
        correlation = getattr(properties, "CorrelationData", None)
        return response, correlation

    # ---------- CTM ----------

    def on_ctm(self, parts, payload, properties):
        sn, what = parts[1], "/".join(parts[2:])
        response, correlation = self.reply_props(properties)
        if what == "register":
            log("CTM", "register from %s" % sn)
            with self.lock:
                self.robot_sn = sn
            self.publish("robot/%s/register/response" % sn, {"success": True}, response, correlation)
        elif what == "map/request":
            req = json.loads(payload)
            stored = os.path.join(self.args.data_dir, "maps", sn, os.path.basename(req["fileName"]))
            if os.path.isfile(stored) and os.path.getsize(stored) == req["fileSize"]:
                log("CTM", "map %s already held (%d bytes)" % (req["fileName"], req["fileSize"]))
                self.publish("robot/%s/map/response" % sn, {"uploadRequired": False}, response, correlation)
                self.control_seq.start()
            else:
                upload_id = uuid.uuid4().hex
                with self.lock:
                    self.maps[upload_id] = {"path": stored, "size": req["fileSize"], "chunks": {}}
                self.publish("robot/%s/map/response" % sn, {"uploadRequired": True, "uploadId": upload_id}, response, correlation)
        elif what == "map/start":
            log("CTM", "map upload start %s" % short(payload))
        elif what == "map/chunk":
            user = dict(getattr(properties, "UserProperty", []) or [])
            with self.lock:
                upload = self.maps.get(user.get("uploadId"))
                if upload is not None:
                    upload["chunks"][int(user.get("chunkIndex", "0"))] = bytes(payload)
        elif what == "map/end":
            upload_id = json.loads(payload)["uploadId"]
            with self.lock:
                upload = self.maps.pop(upload_id, None)
            if upload is not None:
                data = b"".join(upload["chunks"][i] for i in sorted(upload["chunks"]))
                os.makedirs(os.path.dirname(upload["path"]), exist_ok=True)
                with open(upload["path"], "wb") as f:
                    f.write(data)
                log("CTM", "map stored %s (%d of %d bytes, %d chunks)" % (upload["path"], len(data), upload["size"], len(upload["chunks"])))
            self.control_seq.start()
        elif what in ("monitoring", "location", "control/ack"):
            log("CTM", "%s %s %s" % (sn, what, short(payload)))
        elif what in ("register/response", "map/response", "control"):
            pass  # our own messages
        else:
            log("CTM", "unhandled %s %s" % ("/".join(parts), short(payload)))

    def send_control(self, text):
        with self.lock:
            sn = self.robot_sn
        self.publish("robot/%s/control" % sn, text)

    # ---------- CROMS ----------

    def envelope(self, kind, body, robot_id=None, corr_id=None):
        env = {"msgId": str(uuid.uuid4()), "kind": kind, "sentAt": now_iso(), "body": body}
        if robot_id:
            env["robotId"] = robot_id
        if corr_id:
            env["corrId"] = corr_id
        return env

    def on_croms(self, parts, payload):
        text = payload.decode("utf-8", "replace")
        if parts[1:] == ["croms", "req"]:
            req = json.loads(text)
            body = req["body"]
            if body.get("op") == "robot.resolve":
                robots = []
                for vendor in body.get("vendorRobotIds", []):
                    robot_id = self.robots.get(vendor) if self.robots else "R-" + vendor
                    if robot_id:
                        robots.append({"vendorRobotId": vendor, "robotId": robot_id})
                log("CROMS", "resolve %s -> %s" % (body.get("vendorRobotIds"), robots))
                self.publish("croms/%s/res" % self.model,
                             self.envelope("res", {"op": "robot.resolve", "ok": True, "robots": robots}, corr_id=req.get("corrId")))
            return
        robot_id, channel = parts[1], "/".join(parts[2:])
        if channel == "croms/req":
            req = json.loads(text)
            op = req["body"].get("op")
            res_topic = "croms/%s/%s/res" % (self.model, robot_id)
            if op == "manifest.get":
                manifest = base64.b64encode(gzip.compress(self.manifest.encode("utf-8"))).decode()
                self.publish(res_topic, self.envelope("res", {"op": "manifest.get", "ok": True, "manifest": manifest},
                                                      robot_id, req.get("corrId")))
                with self.lock:
                    self.croms_robot_id = robot_id
                self.mission_seq.start()
                self.log_seq.start()
            elif op == "schedule.list":
                self.publish(res_topic, self.envelope("res", {"op": "schedule.list", "ok": True, "schedules": self.schedules},
                                                      robot_id, req.get("corrId")))
            else:
                self.publish(res_topic, self.envelope("res", {"op": op, "ok": False, "error": "unknown op"}, robot_id, req.get("corrId")))
        elif channel in ("croms/mission", "croms/log"):
            body = json.loads(text).get("body", {})
            log("CROMS", "%s %s %s" % (robot_id, channel.split("/")[1], json.dumps(body, ensure_ascii=False)))
        elif channel == "croms/state":
            if self.args.verbose:
                log("CROMS", "%s state %s" % (robot_id, short(text)))
        else:
            log("CROMS", "unhandled %s %s" % ("/".join(parts), short(text)))

    def send_mission(self, text):
        with self.lock:
            robot_id = self.croms_robot_id
        try:
            parsed = json.loads(text)
        except ValueError:
            parsed = None  # not JSON: sent as it is, as a malformed command
        if isinstance(parsed, dict) and "body" not in parsed:
            text = json.dumps(self.envelope("cmd", parsed, robot_id), ensure_ascii=False)
        self.publish("croms/%s/%s/cmd" % (self.model, robot_id), text)

    def send_log_request(self, text):
        with self.lock:
            robot_id = self.croms_robot_id
        self.publish("charamel/%s/log/req" % robot_id, text)

    # ---------- Edge manager ----------

    def on_edge(self, parts, payload):
        # edge/v2/{model}/{robotId}/server/{name}
        robot_id, name = parts[3], parts[5]
        if name == "heartbeat":
            return
        req = json.loads(payload)
        log("EDGE", "%s %s" % (name, short(payload)))
        base = "edge/v2/server/%s/%s" % (self.model, robot_id)
        self.publish(base + "/response", {"correlationId": req["correlationId"], "status": 0, "message": "OK"})
        if name == "edgeRobotStatus" and req.get("status") == "DETECTED_CAPTURE":
            event_id = uuid.uuid4().hex
            status = {"edgeModuleId": req.get("edgeModuleId", ""), "workId": req.get("workId", ""),
                      "edgeStatus": "CAPTURE_COMPLETED", "edgeErrorStatus": "",
                      "requestCorrelationId": req["correlationId"], "poiId": req.get("poiId", ""),
                      "kind": "IMAGE", "eventId": event_id, "eventType": "NORMAL", "capturedAt": now_iso(),
                      "media": [{"key": "%s/%s.jpg" % (robot_id, event_id)}]}
            threading.Timer(1.0, self.publish, (base + "/edgeStatus", status)).start()

    # ---------- CMS ----------

    def on_cms(self, parts, payload, properties):
        # {prefix}/devices/{deviceId}/contents[/{contentId}]
        if len(parts) < 4 or parts[3] != "contents":
            return
        response, correlation = self.reply_props(properties)
        if response is None:
            log("CMS", "request without response topic: %s" % "/".join(parts))
            return
        device = parts[2]
        if len(parts) == 4:
            body = [self.cms.summary(c) for c in self.cms.ids()]
            log("CMS", "list for %s: %d contents" % (device, len(body)))
        elif parts[4] in self.cms.ids():
            body = self.cms.document(parts[4])
            log("CMS", "content %s for %s: %d files" % (parts[4], device, len(body["files"])))
        else:
            body = {"error": {"code": "CONTENT_NOT_FOUND", "message": "no content %s" % parts[4]}}
        self.publish(response, body, correlation=correlation, quiet=True)


class Tagged(argparse.Action):
    """Keeps the control options in one list, in the order given, tagged by option name."""

    def __call__(self, parser, namespace, values, option_string=None):
        getattr(namespace, self.dest).append((option_string.lstrip("-"), values))


def main():
    p = argparse.ArgumentParser(description=__doc__.split("\n\n")[0], formatter_class=argparse.RawDescriptionHelpFormatter)
    p.add_argument("--host", default="127.0.0.1")
    p.add_argument("--port", type=int, default=1883)
    p.add_argument("--username", default="")
    p.add_argument("--password", default="")
    p.add_argument("--model-code", default="charamel-mini", help="CROMS and edge model code (the app's setting)")
    p.add_argument("--cms-prefix", default="cms-dev", help="CMS topic prefix: cms-dev or cms")
    p.add_argument("--http-port", type=int, default=8380, help="loopback port of the CMS media")
    p.add_argument("--media-expires", type=int, default=600, help="seconds a media URL stays valid")
    p.add_argument("--cms-dir", default=os.path.join(HERE, "cms"))
    p.add_argument("--manifest", default=os.path.join(HERE, "manifest.json"))
    p.add_argument("--schedules", help="JSON file with the CROMS schedule list")
    p.add_argument("--data-dir", default=os.path.join(tempfile.gettempdir(), "charamel-servers"), help="where uploaded maps are kept")
    p.add_argument("--robot", action="append", default=[], metavar="VENDOR_ID=ROBOT_ID",
                   help="CROMS fleet; when none is given every vendor id resolves to R-<vendor id>")
    p.add_argument("--control", action=Tagged, dest="controls", default=[], metavar="JSON", help="CTM control command: [+SECONDS:]JSON|@file")
    p.add_argument("--say", action=Tagged, dest="controls", metavar="TEXT", help="control command: speak TEXT")
    p.add_argument("--navigate", action=Tagged, dest="controls", metavar="POI", help="control command: go to POI")
    p.add_argument("--mode", action=Tagged, dest="controls", metavar="NAME", help="control command: mode by name (the app takes diagnose)")
    p.add_argument("--mission", action="append", help="CROMS command: [+SECONDS:]JSON|@file")
    p.add_argument("--log-request", action="append", help="CROMS log request: [+SECONDS:]JSON|@file")
    p.add_argument("--delay", type=float, default=5.0, help="default seconds before each tester item")
    p.add_argument("--verbose", action="store_true", help="also print CROMS state reports")
    Servers(p.parse_args()).run()


if __name__ == "__main__":
    sys.exit(main())
