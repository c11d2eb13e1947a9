// Stand-in for Google's Places text search, which can't be had here: answers
// GET /maps/api/place/textsearch/json?query=...&key=...[&pagetoken=...] over TLS with the same
// JSON shape, from the places in places.json. "restaurants in Santa Clara" keeps the places whose
// name or types hold "restaurant" and whose address holds "Santa Clara"; answers come in pages of
// PAGE_SIZE with a next_page_token while more are left. Usage: node server.js <port> <key> <cert>
const https = require('https');
const fs = require('fs');
const crypto = require('crypto');
const path = require('path');

const PAGE_SIZE = 2;
const [port, keyFile, certFile] = process.argv.slice(2);
const places = JSON.parse(fs.readFileSync(path.join(__dirname, 'places.json'), 'utf8'));
const pages = new Map(); // token -> the matches and where the next page starts

function matches(query) {
  const [what, where] = query.toLowerCase().split(/\s+in\s+/);
  const word = what.trim().replace(/s$/, '');
  return places.filter((p) =>
    (p.name.toLowerCase().includes(word) || p.types.some((t) => t.includes(word))) &&
    (!where || p.formatted_address.toLowerCase().includes(where.trim())));
}

function answer(url) {
  if (!url.searchParams.get('key')) return { status: 'REQUEST_DENIED', results: [] };
  let found;
  let start;
  const token = url.searchParams.get('pagetoken');
  if (token) {
    if (!pages.has(token)) return { status: 'INVALID_REQUEST', results: [] };
    ({ found, start } = pages.get(token));
  } else {
    const query = url.searchParams.get('query');
    if (!query) return { status: 'INVALID_REQUEST', results: [] };
    found = matches(query);
    start = 0;
  }
  const body = { html_attributions: [], results: found.slice(start, start + PAGE_SIZE) };
  if (start + PAGE_SIZE < found.length) {
    body.next_page_token = crypto.randomBytes(12).toString('hex');
    pages.set(body.next_page_token, { found, start: start + PAGE_SIZE });
  }
  body.status = body.results.length ? 'OK' : 'ZERO_RESULTS';
  return body;
}

https.createServer({ key: fs.readFileSync(keyFile), cert: fs.readFileSync(certFile) }, (req, res) => {
  const url = new URL(req.url, 'https://127.0.0.1');
  if (url.pathname !== '/maps/api/place/textsearch/json') {
    res.writeHead(404).end();
    return;
  }
  res.writeHead(200, { 'Content-Type': 'application/json' });
  res.end(JSON.stringify(answer(url)));
}).listen(Number(port), '127.0.0.1');
