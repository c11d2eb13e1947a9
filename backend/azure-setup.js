// Creates, in Azurite, the queues and blob containers that the campaign SDK's settings
// (src/main/assets/openback_env.properties) name. "node azure-setup.js sas" prints SAS tokens for
// them, made from Azurite's published development key, for those settings; "node azure-setup.js
// drop-queues" deletes the queues, so that the SDK's messages are refused until they are created
// again.
const fs = require('fs');
const path = require('path');
const { BlobServiceClient, StorageSharedKeyCredential, generateBlobSASQueryParameters,
  ContainerSASPermissions } = require('@azure/storage-blob');
const { QueueServiceClient, generateQueueSASQueryParameters, QueueSASPermissions } = require('@azure/storage-queue');

const account = 'devstoreaccount1';
const key = 'Eby8vdM02xNOcqFlqUwJPLlmEtlCDXJ1OUzFT50uSRZ6IFsuFq2UVErCz4I6tq/K1SZFPTOtr/KBHBeksoGMGw==';
const credential = new StorageSharedKeyCredential(account, key);
const settings = Object.fromEntries(fs.readFileSync(
  path.join(__dirname, '../src/main/assets/openback_env.properties'), 'utf8').split('\n')
  .filter((line) => line.includes('=') && !line.startsWith('#'))
  .map((line) => [line.slice(0, line.indexOf('=')).trim(), line.slice(line.indexOf('=') + 1).trim()]));
const queues = [...new Set([settings.CREATE_NEW_USER_QUEUE_NAME, settings.INTELLIGENT_QUEUE_NAME])];
const containers = [...new Set(Object.keys(settings).filter((k) => k.endsWith('_CONTAINER')).map((k) => settings[k]))];

async function create() {
  const blobs = new BlobServiceClient(settings.BLOB_STORAGE_URL, credential);
  for (const name of containers) await blobs.getContainerClient(name).createIfNotExists();
  const queueService = new QueueServiceClient(settings.QUEUE_STORAGE_URL, credential);
  for (const name of queues) await queueService.getQueueClient(name).createIfNotExists();
}

function sas() {
  const expiresOn = new Date('2099-01-01T00:00:00Z');
  for (const name of containers) {
    console.log(`container ${name}: ?${generateBlobSASQueryParameters({ containerName: name,
      permissions: ContainerSASPermissions.parse('racwl'), expiresOn }, credential)}`);
  }
  for (const name of queues) {
    console.log(`queue ${name}: ?${generateQueueSASQueryParameters({ queueName: name,
      permissions: QueueSASPermissions.parse('raup'), expiresOn }, credential)}`);
  }
}

async function dropQueues() {
  const queueService = new QueueServiceClient(settings.QUEUE_STORAGE_URL, credential);
  for (const name of queues) await queueService.getQueueClient(name).deleteIfExists();
}

if (process.argv[2] === 'sas') sas();
else if (process.argv[2] === 'drop-queues') dropQueues().catch((error) => { console.error(error.message); process.exit(1); });
else if (!process.argv[2] || process.argv[2] === 'create') create().catch((error) => { console.error(error.message); process.exit(1); });
